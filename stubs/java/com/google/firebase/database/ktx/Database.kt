/*
 * Stand-in for Firebase Realtime Database KTX (com.google.firebase:firebase-database-ktx): that SDK is
 * not served here and the database service is not rebuilt. Gives the in-memory FirebaseDatabase.
 */
package com.google.firebase.database.ktx

import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.ktx.Firebase

/** The default database instance. */
val Firebase.database: FirebaseDatabase
    get() = FirebaseDatabase.getInstance()
