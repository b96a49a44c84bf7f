/*
 * Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics): that SDK is not served here
 * and the analytics service is not rebuilt. Events are written to the log (android.util.Log, tag
 * "FirebaseAnalytics") instead of being sent anywhere.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Logs one line: "logEvent: <name> {key=value, ...}" with the bundle's keys in sorted order. */
    @SuppressWarnings("deprecation") // Bundle.get: the typed replacement needs API 33
    public void logEvent(String name, Bundle params) {
        StringBuilder line = new StringBuilder("logEvent: ").append(name).append(" {");
        if (params != null) {
            List<String> keys = new ArrayList<>(params.keySet());
            Collections.sort(keys);
            for (int i = 0; i < keys.size(); i++) {
                if (i > 0) {
                    line.append(", ");
                }
                line.append(keys.get(i)).append('=').append(params.get(keys.get(i)));
            }
        }
        line.append('}');
        Log.i(TAG, line.toString());
    }

    public static final class Param {
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";

        private Param() {
        }
    }

    public static final class Event {
        public static final String SELECT_CONTENT = "select_content";

        private Event() {
        }
    }
}
