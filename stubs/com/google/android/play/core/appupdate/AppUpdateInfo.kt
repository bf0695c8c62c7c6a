// Stand-in for Play Core's `AppUpdateInfo`.
// Why: the real one carries the Play Store's answer; this one carries the installed versionCode
// as the available one (no update available).
package com.google.android.play.core.appupdate

/**
 * The library's AppUpdateInfo also reports updateAvailability and which update types are allowed;
 * this stub carries only the version code.
 */
class AppUpdateInfo internal constructor(private val availableVersionCode: Int) {
    fun availableVersionCode(): Int = availableVersionCode
}
