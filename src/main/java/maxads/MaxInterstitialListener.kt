/*
 * Implements every MaxAdListener callback but acts only on load results, logging success or the
 * error message under one tag. Display, hide, click and display-failure events are ignored.
 */
package maxads

import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError

/**
 * Listener for a MAX interstitial that is loaded ahead of time: it only logs, since nothing waits
 * on the load and showing is handled by ads/InterstitialListener.
 */
class MaxInterstitialListener : MaxAdListener {
    override fun onAdLoaded(ad: MaxAd) {
        Log.d("MaxInterstitialActivity", "onAdLoaded")
    }

    override fun onAdDisplayed(ad: MaxAd) {}

    override fun onAdHidden(ad: MaxAd) {}

    override fun onAdClicked(ad: MaxAd) {}

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        Log.d("MaxInterstitialActivity", "onAdLoadFailed: ${error.message}")
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}
}
