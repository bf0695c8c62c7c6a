/*
 * Only logs the calling activity's class name, relative to the app package, at debug level, and
 * keeps no state.
 */
package setup

import android.app.Activity
import android.util.Log

/**
 * The splash's ad set-up step between MobileAds.initialize and AppLovin's initializeSdk. Each ad
 * is requested where it is shown, so there is nothing app-wide to prepare beyond noting that the
 * SDKs were started.
 */
object AdsSetup {
    fun setup(activity: Activity) {
        Log.d("AdsSetup", "ad SDKs started from ${activity.localClassName}")
    }
}
