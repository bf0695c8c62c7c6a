// Stand-in for the Kotlin extensions of Firebase Analytics in package com.google.firebase.analytics
// (`Firebase.analytics`, `logEvent(name) { param(key, value) }`).
// Why: the real ones reach Google's server; these hand events to the Logcat-only FirebaseAnalytics
// stand-in.
package com.google.firebase.analytics

import android.os.Bundle
import com.google.firebase.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.default()

/** Builds the parameters of one event from `param(key, value)` calls. */
class ParametersBuilder {
    val bundle = Bundle()

    // The library's builder also takes Long, Double and Bundle values; this stub takes only
    // strings.
    fun param(key: String, value: String) {
        bundle.putString(key, value)
    }
}

fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) {
    logEvent(name, ParametersBuilder().apply(block).bundle)
}
