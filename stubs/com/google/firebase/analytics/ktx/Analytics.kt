// Stand-in for the Firebase Analytics KTX extensions (package com.google.firebase.analytics.ktx):
// `Firebase.analytics` on com.google.firebase.ktx.Firebase and `logEvent(name) { param(..) }`.
// Why: the real ones reach Google's server; these hand events to the Logcat-only FirebaseAnalytics
// stand-in.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.default()

fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) {
    logEvent(name, ParametersBuilder().apply(block).bundle)
}
