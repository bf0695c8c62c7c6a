/*
 * Receives Firebase Cloud Messaging pushes. Each message that carries a notification part becomes
 * a high-importance system notification that opens DashboardActivity when tapped. Data-only
 * messages are only logged and show nothing. New registration tokens are also only logged.
 */
package com.telvinia.wedding.dress.women.photo.editor.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.telvinia.wedding.dress.women.photo.editor.R
import com.telvinia.wedding.dress.women.photo.editor.activities.DashboardActivity

class MyFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Id for the next notification. It goes up after each post, so later messages appear beside
     * earlier ones instead of replacing them. It starts at 2 again whenever a new service instance
     * is made.
     */
    private var notificationId = 2

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val notificationManager: NotificationManager
        val notification: Notification
        Log.d("token", "From: " + remoteMessage.from)
        Log.d("token", "Message data payload: " + remoteMessage.data)
        if (remoteMessage.notification != null) {
            val notificationBody = remoteMessage.notification?.body
            Log.d("token", "Message Notification Body: $notificationBody")
            val resultIntent = Intent(this, DashboardActivity::class.java)
            // Request code 0 with the same intent each time, so all notifications share one
            // PendingIntent. A mutability flag is required by recent Android releases.
            val pendingIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_IMMUTABLE)
            val importance = NotificationManager.IMPORTANCE_HIGH
            // The channel is created again for every message; creating one whose id already exists
            // does not make a duplicate. The builder below must use the same id.
            val notificationChannel = NotificationChannel("com.telvinia.wedding", "FCM", importance)
            notificationChannel.vibrationPattern = longArrayOf(500, 500, 500, 500)
            notificationChannel.enableVibration(true)
            notificationChannel.enableLights(true)
            notificationManager = getSystemService(NotificationManager::class.java)!!
            notificationManager.createNotificationChannel(notificationChannel)
            notification = Notification.Builder(this, "com.telvinia.wedding")
                // A notification without a body is shown without text.
                .setContentText(notificationBody)
                .setSmallIcon(R.drawable.ic_notification)
                .setCategory(Notification.CATEGORY_MESSAGE)
                .setContentIntent(pendingIntent)
                .build()
            // Auto-cancel dismisses the notification once the user taps it.
            notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
            // Now notify the manager of the built Notification, using the id you specified for this one.
            notificationManager.notify(notificationId, notification)
            notificationId++
        }
    }

    override fun onNewToken(token: String) {
        Log.d("token", "Refreshed token: $token")
    }
}
