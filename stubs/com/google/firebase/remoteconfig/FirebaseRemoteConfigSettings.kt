// Stand-in for Firebase Remote Config's `FirebaseRemoteConfigSettings` (firebase-config is not
// served by Maven Central here, and the real one talks to Google's server).
// Holds only the setting the app writes: the minimum fetch interval.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {

    class Builder {
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60L

        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
