/*
 * Builds the event with the Firebase analytics DSL, adding one parameter under the standard
 * screen-name key. It logs through the default Firebase app.
 */
package utils

import android.content.Context
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent

/** Logs one screen event, named [name], to Firebase Analytics. */
fun Context.logAnalyticEvent(name: String) {
    Firebase.analytics.logEvent(name) {
        param(FirebaseAnalytics.Param.SCREEN_NAME, "")
    }
}
