// Stand-in for the Firebase Remote Config KTX extensions (package com.google.firebase.remoteconfig.ktx):
// `Firebase.remoteConfig` and the `remoteConfigSettings { }` builder.
// Why: firebase-config is not served and the real one talks to Google's server; these lead to the
// file-backed FirebaseRemoteConfig stand-in.
package com.google.firebase.remoteconfig.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()
