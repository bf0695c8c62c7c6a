// Stand-in for Firebase Cloud Messaging's `FirebaseMessagingService`.
// Why: the real service receives messages from Google's servers. This one is a plain
// android.app.Service whose callbacks the app overrides; nothing calls them except a run that
// hands the service a message: either a direct call with `RemoteMessage(bundle)`, or an Intent
// with action "com.google.firebase.MESSAGING_EVENT" whose extras become the RemoteMessage
// (action "com.google.firebase.messaging.NEW_TOKEN" with a "token" extra calls onNewToken).
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {

    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            // Firebase's own service runs onMessageReceived and onNewToken on a background thread;
            // this one calls them on the thread that delivers onStartCommand, which is the main
            // thread.
            ACTION_MESSAGING_EVENT -> onMessageReceived(RemoteMessage(intent.extras ?: Bundle()))
            ACTION_NEW_TOKEN -> intent.getStringExtra("token")?.let { onNewToken(it) }
        }
        stopSelf(startId)
        return START_NOT_STICKY
    }

    private companion object {
        const val ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT"
        const val ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN"
    }
}
