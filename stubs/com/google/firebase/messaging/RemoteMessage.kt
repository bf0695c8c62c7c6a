// Stand-in for Firebase Cloud Messaging's `RemoteMessage`.
// Why: real messages come from Google's servers. This one is built from a Bundle (for example the
// extras of an Intent a test hands the app's messaging service), so a run can deliver a message
// without any server:
//   - `from`: the bundle's "from" string, null when absent;
//   - `data`: every plain String extra except the reserved ones ("from", "collapse_key",
//     "message_type", and keys starting with "google." or "gcm.");
//   - `notification`: present when the bundle holds "gcm.notification.title" or
//     "gcm.notification.body"; its title/body are those strings (null when absent).
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(bundle: Bundle) {

    private val extras = Bundle(bundle)

    val from: String?
        get() = extras.getString("from")

    val data: Map<String, String>
        get() {
            val map = LinkedHashMap<String, String>()
            for (key in extras.keySet()) {
                if (isReserved(key)) continue
                @Suppress("DEPRECATION")
                val value = extras.get(key)
                if (value is String) map[key] = value
            }
            return map
        }

    val notification: Notification?
        get() {
            val title = extras.getString(TITLE_KEY)
            val body = extras.getString(BODY_KEY)
            if (title == null && body == null) return null
            return Notification(title, body)
        }

    class Notification internal constructor(val title: String?, val body: String?)

    private companion object {
        const val TITLE_KEY = "gcm.notification.title"
        const val BODY_KEY = "gcm.notification.body"

        fun isReserved(key: String): Boolean =
            key == "from" || key == "collapse_key" || key == "message_type" ||
                key.startsWith("google.") || key.startsWith("gcm.")
    }
}
