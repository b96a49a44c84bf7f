/*
 * Stand-in for the Firebase Realtime Database (com.google.firebase:firebase-database[-ktx]): that SDK is
 * not served here and the database service is not rebuilt. Values are kept in memory, in this process only.
 */
package com.google.firebase.database;

/** A location (path) in the in-memory FirebaseDatabase. */
public final class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /** A new child location with a unique key. */
    public DatabaseReference push() {
        String key = database.nextPushKey();
        return new DatabaseReference(database, path.isEmpty() ? key : path + "/" + key);
    }

    /** Stores the value at this location (null removes it). */
    public void setValue(Object value) {
        database.write(path, value);
    }
}
