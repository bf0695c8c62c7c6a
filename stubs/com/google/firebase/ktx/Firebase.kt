// Stand-in for Firebase's older KTX entry object `com.google.firebase.ktx.Firebase`.
// Why: Firebase talks to Google's servers; the app only uses this object as the receiver of the
// `Firebase.analytics` (analytics.ktx) and `Firebase.remoteConfig` (remoteconfig.ktx) extensions.
package com.google.firebase.ktx

object Firebase
