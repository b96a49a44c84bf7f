/*
 * Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics): that SDK is not served
 * here and the crash-reporting service is not rebuilt. The app only obtains the instance.
 */
package com.google.firebase.crashlytics;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }
}
