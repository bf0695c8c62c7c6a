/*
 * Checks that the messaging service turns a push carrying a title or body into a posted
 * notification that opens the dashboard, and turns a data-only push into nothing. pushIntent
 * builds the extras of one push. A test either starts the service with that intent through
 * Robolectric's service controller, or calls onMessageReceived directly with a RemoteMessage built
 * from the same extras. Every result is read back from the shadow of the one NotificationManager
 * in manager, so each assertion counts all the posts made earlier in the same test.
 */
package com.telvinia.wedding.dress.women.photo.editor

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.telvinia.wedding.dress.women.photo.editor.activities.DashboardActivity
import com.telvinia.wedding.dress.women.photo.editor.utils.MyFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 16: a push message shows a notification that opens the dashboard. */
@RunWith(RobolectricTestRunner::class)
class PushJobsTest {
    /**
     * The Robolectric application is shared by the service under test and by manager, so both see
     * the same notification state.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The shadow of this instance records every notify call; the !! makes construction fail if the
     * platform returns no manager.
     */
    private val manager = context.getSystemService(NotificationManager::class.java)!!

    /** The extras a push server hands the messaging service for a notification message. */
    private fun pushIntent(title: String?, body: String?, data: Map<String, String> = emptyMap()) =
        Intent("com.google.firebase.MESSAGING_EVENT").apply {
            putExtra("from", "sender")
            // A null title or body leaves its key out entirely, which is how a test builds a
            // data-only or body-less push.
            if (title != null) putExtra("gcm.notification.title", title)
            if (body != null) putExtra("gcm.notification.body", body)
            // Data pairs become top-level extras beside the notification keys, for example "promo"
            // to "spring".
            data.forEach { (key, value) -> putExtra(key, value) }
        }

    @Test
    fun twoMessagesPostTwoNotificationsThatOpenTheDashboard() {
        // The first message arrives by starting the service with the intent and the second by a
        // direct onMessageReceived call, so the test covers both ways in.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java, pushIntent("Hi", "First body"))
            .create().startCommand(0, 1).get()
        service.onMessageReceived(RemoteMessage(pushIntent("Hi", "Second body").extras!!))

        val notifications = shadowOf(manager).allNotifications
        // Exactly two means one notification per message and nothing else posted.
        assertEquals(2, notifications.size)
        // ids go up per message
        val first = shadowOf(manager).getNotification(2)
        // The test expects the first message under id 2 and the second under id 3.
        val second = shadowOf(manager).getNotification(3)
        assertEquals("First body", first.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("Second body", second.extras.getString(Notification.EXTRA_TEXT))
        for (notification in listOf(first, second)) {
            assertEquals("com.telvinia.wedding", notification.channelId)
            assertEquals(R.drawable.ic_notification, notification.smallIcon.resId)
            // FLAG_AUTO_CANCEL makes a tap on the notification also dismiss it.
            assertTrue(notification.flags and Notification.FLAG_AUTO_CANCEL != 0)
            // savedIntent is the Intent wrapped in the notification's PendingIntent, which is what
            // a tap would start.
            val opened = shadowOf(notification.contentIntent).savedIntent
            assertEquals(DashboardActivity::class.java.name, opened.component!!.className)
        }
        // The channel named on each notification must also exist on the manager.
        assertNotNull(manager.getNotificationChannel("com.telvinia.wedding"))
    }

    @Test
    fun dataOnlyMessagePostsNothing() {
        // A push with data but no title or body keys.
        Robolectric.buildService(
            MyFirebaseMessagingService::class.java,
            pushIntent(null, null, mapOf("promo" to "spring")),
        ).create().startCommand(0, 1)
        // A second, fresh service instance: a new token and a bare RemoteMessage must not post
        // anything either.
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        service.onNewToken("token-1")
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("key", "value") }))

        // None of the three deliveries in this test may have posted a notification.
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }

    @Test
    fun aMessageWithATitleButNoBodyStillPostsANotification() {
        Robolectric.buildService(MyFirebaseMessagingService::class.java, pushIntent("Hi", null))
            .create().startCommand(0, 1)
        // This is the first message of the test, so it is looked up under id 2.
        val notification = shadowOf(manager).getNotification(2)
        assertNotNull(notification)
        assertEquals(DashboardActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
    }
}
