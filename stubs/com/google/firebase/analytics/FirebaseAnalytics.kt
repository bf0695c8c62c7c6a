// Stand-in for Firebase Analytics' `FirebaseAnalytics`.
// Why: the real one sends events to Google's server. This one writes each event's name and its
// parameters to Logcat (tag "FirebaseAnalytics") and sends nothing anywhere.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {

    /** Writes `name` and every parameter of `params` to Logcat. */
    fun logEvent(name: String, params: Bundle?) {
        Log.i(TAG, "logEvent: $name ${describe(params)}")
    }

    /**
     * The library's Param holds many more keys than SCREEN_NAME; this stub has only that one.
     */
    object Param {
        const val SCREEN_NAME = "screen_name"
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"
        private val instance = FirebaseAnalytics()

        /** One instance per process; the context is not needed by this stand-in. */
        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance

        internal fun default(): FirebaseAnalytics = instance

        private fun describe(params: Bundle?): String {
            if (params == null) return "{}"
            return params.keySet().sorted().joinToString(", ", "{", "}") { key ->
                @Suppress("DEPRECATION")
                "$key=${params.get(key)}"
            }
        }
    }
}
