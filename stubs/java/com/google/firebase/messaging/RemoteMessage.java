/*
 * Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): that SDK is not served
 * here and the messaging service is not rebuilt. No message arrives on its own; the token is made locally.
 */
package com.google.firebase.messaging;

/** A message pushed to the app; only its notification part (title and body), if any, is modelled. */
public final class RemoteMessage {
    private final Notification notification;

    /** A message carrying a notification with this title and body (either may be null). */
    public RemoteMessage(String title, String body) {
        this.notification = new Notification(title, body);
    }

    /** A message carrying only a data payload, with no notification part. */
    public RemoteMessage() {
        this.notification = null;
    }

    /** The notification part of the message, or null when it has none. */
    public Notification getNotification() {
        return notification;
    }

    public static final class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
