/*
 * Returns the Firebase Analytics instance from the Firebase KTX accessor on every get() call, with
 * no other setup.
 */
package analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/** The app's analytics: Firebase Analytics (a stand-in here that writes events to the log). */
object AnalyticsProvider {
    fun get(): FirebaseAnalytics = Firebase.analytics
}
