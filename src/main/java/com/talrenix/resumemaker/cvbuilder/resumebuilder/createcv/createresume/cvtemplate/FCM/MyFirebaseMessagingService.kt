/*
 * Turns incoming Firebase Cloud Messaging notifications into a local notification that opens
 * Splash, and stores each new device token in the Realtime Database. onMessageReceived passes the
 * title and body to sendMyNotification, which creates the channel before posting. onNewToken logs
 * the token and adds it under the message node.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.FCM

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.Splash
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Notifications posted on Android 8+ are only shown in a channel with this id, so it is created
 * before each notification is posted.
 */
const val CHANNEL_ID = "TalreNix"
private const val TAG = "Firebase"

class MyFirebaseMessagingService : FirebaseMessagingService() {
    @SuppressLint("MissingPermission")
    override fun onMessageReceived(message: RemoteMessage) {
        // Data-only messages have no notification block, so they return here and nothing is shown.
        val notification = message.notification ?: return
        sendMyNotification(
            notification.title,
            notification.body
        )


    }

    @SuppressLint("MissingPermission")
    private fun sendMyNotification(title: String?, messageBody: String?) {
        val intent = Intent(this, Splash::class.java)
        // Together these flags start Splash in a new task and clear any activities already in the
        // app's task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Android 12 and later require each PendingIntent to state whether it is mutable.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent, PendingIntent.FLAG_IMMUTABLE
        )

        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.appiconcv)
            .setContentTitle(title)
            .setContentText(messageBody)
            .setContentIntent(pendingIntent).setPriority(NotificationCompat.PRIORITY_DEFAULT)
        // Because the id is fixed, each new notification replaces the previous one if it is still
        // shown.
        val notificationId = 999

       val notificationManger = NotificationManagerCompat.from(this)
        // Creating a channel again with the same id and settings has no effect, so this can run on
        // every message.
        notificationManger.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT).setName(CHANNEL_ID).build()
        )
        notificationManger.notify(notificationId, notification.build())

        // Fetch the current FCM token; the result is not used
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            task.isSuccessful
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d("tokenid", "onNewToken: $token")
        sendRegistrationToServer(token)
    }

    private fun sendRegistrationToServer(token: String) {
        val database = Firebase.database
        var myRef = database.getReference("message")
        // push() creates a unique child key, so each token is added as a new entry and earlier
        // ones are not overwritten.
        myRef.push().setValue(token)
    }


}
