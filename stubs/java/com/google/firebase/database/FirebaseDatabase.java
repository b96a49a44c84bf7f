/*
 * Stand-in for the Firebase Realtime Database (com.google.firebase:firebase-database[-ktx]): that SDK is
 * not served here and the database service is not rebuilt. Values are kept in memory, in this process only.
 */
package com.google.firebase.database;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The database: a map from a path ("message/-0001...") to the value written there, kept in memory for
 * the life of the process. Writing below a path does not touch values stored at other paths.
 */
public final class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private final Map<String, Object> values = new LinkedHashMap<>();
    private long pushCount;

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, normalize(path));
    }

    synchronized void write(String path, Object value) {
        android.util.Log.d("FirebaseDatabase", "setValue " + path + " = " + value);
        if (value == null) {
            values.remove(path);
        } else {
            values.remove(path); // a rewrite moves the entry to the end: the order stays the order written
            values.put(path, value);
        }
    }

    /** Child keys for push(): unique, and in the order they were made when sorted as strings. */
    synchronized String nextPushKey() {
        pushCount++;
        return String.format(java.util.Locale.ROOT, "-%013d%06d", System.currentTimeMillis(), pushCount % 1000000);
    }

    static String normalize(String path) {
        String p = path == null ? "" : path.trim();
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }
}
