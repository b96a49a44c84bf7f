/*
 * Stand-in for Firebase common KTX (com.google.firebase:firebase-common-ktx): that SDK is not served
 * here and the Firebase services are not rebuilt. Only the receiver object of `Firebase.database`.
 */
package com.google.firebase.ktx

/** Receiver of the Firebase KTX extension properties (Firebase.database). */
object Firebase
