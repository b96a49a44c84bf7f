/*
 * Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): that SDK is not served
 * here and the messaging service is not rebuilt. No message arrives on its own; the token is made locally.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base of the app's messaging service. Nothing calls these methods here by itself: whoever delivers a
 * message or a new token (a test, say) calls onMessageReceived / onNewToken on the service.
 */
public class FirebaseMessagingService extends Service {
    public FirebaseMessagingService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
