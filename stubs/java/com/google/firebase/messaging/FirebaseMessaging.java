/*
 * Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): that SDK is not served
 * here and the messaging service is not rebuilt. No message arrives on its own; the token is made locally.
 */
package com.google.firebase.messaging;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.UUID;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    /** This device's registration token: a random UUID, made once per process. */
    private static final String TOKEN = UUID.randomUUID().toString();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** A task already completed successfully with the token. */
    public Task<String> getToken() {
        return new CompletedTask<>(TOKEN);
    }

    private static final class CompletedTask<T> extends Task<T> {
        private final T result;

        CompletedTask(T result) {
            this.result = result;
        }

        @Override
        public boolean isSuccessful() {
            return true;
        }

        @Override
        public T getResult() {
            return result;
        }

        @Override
        public Task<T> addOnCompleteListener(final OnCompleteListener<T> listener) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(CompletedTask.this);
                }
            });
            return this;
        }
    }
}
