/*
 * Gates a navigation on the preloaded interstitial held in MaxInterstitialHolder.
 */
package navigation

import adstate.MaxInterstitialHolder
import ads.InterstitialListener
import android.content.Intent
import base.BaseActivity

/**
 * Shows the MAX interstitial when one is ready: closing it starts intent, a failed showing calls
 * onResult(true). With none ready, onResult(true) runs at once.
 */
fun playAd(activity: BaseActivity<*>, intent: Intent, onResult: (Boolean) -> Unit) {
    val interstitialAd = MaxInterstitialHolder.interstitialAd
    if (interstitialAd != null && interstitialAd.isReady) {
        // The listener is set before showAd so this showing's hide or display-failure callback
        // reaches InterstitialListener with this intent and callback.
        interstitialAd.setListener(InterstitialListener(activity, intent, onResult))
        interstitialAd.showAd()
    } else {
        onResult(true)
    }
}
