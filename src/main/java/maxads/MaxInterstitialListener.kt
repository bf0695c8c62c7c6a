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
    override fun onAdLoaded(p0: MaxAd) {
        Log.d("MaxInterstitialActivity", "onAdLoaded")
    }

    override fun onAdDisplayed(p0: MaxAd) {}

    override fun onAdHidden(p0: MaxAd) {}

    override fun onAdClicked(p0: MaxAd) {}

    override fun onAdLoadFailed(p0: String, p1: MaxError) {
        Log.d("MaxInterstitialActivity", "onAdLoadFailed: ${p1.message}")
    }

    override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {}
}
