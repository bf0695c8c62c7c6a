/*
 * Tracks one interstitial display and decides what follows it. Display sets the shared
 * AppConfig.isInterstitialShowing flag, and hiding, display failure or load failure clear it.
 * After the ad is hidden or fails to display, the ad in MaxInterstitialHolder is dropped. When MAX
 * interstitials are enabled and no subscription is stored, a fresh ad is then created, loaded and
 * given a MaxInterstitialListener. Hiding then starts the stored intent, while a display failure
 * reports true through onResult instead.
 */
package ads

import adstate.MaxInterstitialHolder
import maxads.MaxInterstitialListener
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import config.AppConfig
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.telvinia.wedding.dress.women.photo.editor.R
import base.BaseActivity

class InterstitialListener(
    context: BaseActivity<*>, val intent: Intent,
    val onResult: (Boolean) -> Unit
) : MaxAdListener {

    val context: Context = context

    override fun onAdLoaded(ad: MaxAd) {}

    override fun onAdDisplayed(ad: MaxAd) {
        Log.d("MaxInterstitialActivity", "onAdDisplayed: ")
        AppConfig.isInterstitialShowing = true;
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        Log.d("MaxInterstitialActivity", "onAdDisplayFailed: ")
        // Cleared first so the failed ad is not reused; the slot is refilled below only when both
        // conditions hold.
        MaxInterstitialHolder.interstitialAd = null;

        AppConfig.isInterstitialShowing = false;
        if (AppConfig.interstitialMax) {
            val subscriptionPlanValue =
                context.getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", Context.MODE_PRIVATE)
                    .getBoolean("SUBSCRIPTION_PLAN_VALUE", false);
            // A missing SUBSCRIPTION_PLAN_VALUE reads as false, so the preload happens unless true
            // was stored.
            if (!subscriptionPlanValue) {
                MaxInterstitialHolder.interstitialAd =
                    MaxInterstitialAd(context.getString(R.string.max_interstitial_ad_id), context as Activity);
                MaxInterstitialHolder.interstitialAd!!.loadAd();
                Log.d("MaxInterstitialActivity", "call to load")

                // The new ad gets MaxInterstitialListener rather than this listener, so it never
                // triggers this intent or onResult.
                MaxInterstitialHolder.interstitialAd?.setListener(MaxInterstitialListener())
            }
        }
        // Reported on every display failure, whether or not a replacement was loaded; the intent
        // is not started on this path.
        onResult(true)
    }

    override fun onAdHidden(ad: MaxAd) {
        Log.d("MaxInterstitialActivity", "onAdHidden: ")
        AppConfig.isInterstitialShowing = false;
        MaxInterstitialHolder.interstitialAd = null;

        if (AppConfig.interstitialMax) {
            val subscriptionPlanValue =
                context.getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", Context.MODE_PRIVATE)
                    .getBoolean("SUBSCRIPTION_PLAN_VALUE", false)
            if (!subscriptionPlanValue) {
                MaxInterstitialHolder.interstitialAd =
                    MaxInterstitialAd(
                        context.getString(R.string.max_interstitial_ad_id),
                        context as Activity
                    );

                MaxInterstitialHolder.interstitialAd!!.loadAd()
                Log.d("MaxInterstitialActivity", "call to load")

                MaxInterstitialHolder.interstitialAd?.setListener(MaxInterstitialListener())
            }
        }
        // The target screen opens only once the ad has closed, not when it is displayed.
        context.startActivity(intent)
    }

    override fun onAdClicked(ad: MaxAd) {}

    /**
     * Load failures neither start the intent nor call onResult.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        Log.d("MaxInterstitialActivity", "onAdLoadFailed: ")
        AppConfig.isInterstitialShowing = false;
    }
}
