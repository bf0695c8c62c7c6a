/*
 * Ends a quick interstitial the same way whether it is dismissed or fails to show. It clears the
 * shared AppConfig.quickInterstitialAd, resets AppConfig.isAdShowing, may launch a new load, and
 * then passes true to the caller's callback. The reload runs only when the private preferences
 * file "SUBSCRIPTION_PLAN_VALUE" holds false or no value under the same key, and
 * AppConfig.quickInterstitialEnabled is true.
 */
package com.telvinia.wedding.dress.women.photo.editor.ads

import android.content.Context
import android.util.Log
import config.AppConfig
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QuickInterstitialCallback(
    private val context: Context,
    private val callback: (Boolean) -> Unit
) :
    FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        Log.d("AdsInformation", "admob showQuickInterstitial onAdDismissedFullScreenContent")
        // Cleared first so the used ad object is not shown again and the null test below passes.
        AppConfig.quickInterstitialAd = null
        AppConfig.isAdShowing = false
        if (AppConfig.quickInterstitialAd == null &&
            !context.getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", Context.MODE_PRIVATE)
                .getBoolean("SUBSCRIPTION_PLAN_VALUE", false) &&
            AppConfig.quickInterstitialEnabled
        ) {
            // The load is launched on the main dispatcher in a new scope, so callback(true) below
            // runs without waiting for the load to finish.
            CoroutineScope(Dispatchers.Main).launch {
                quickInterstitialLoad(context)
            }
        }
        callback(true)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Log.e("AdsInformation", "admob showQuickInterstitial onAdFailedToShowFullScreenContent")
        AppConfig.quickInterstitialAd = null
        AppConfig.isAdShowing = false
        if (AppConfig.quickInterstitialAd == null &&
            !context.getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", Context.MODE_PRIVATE)
                .getBoolean("SUBSCRIPTION_PLAN_VALUE", false) &&
            AppConfig.quickInterstitialEnabled
        ) {
            CoroutineScope(Dispatchers.Main).launch {
                quickInterstitialLoad(context)
            }
        }
        callback(true)
    }

    override fun onAdShowedFullScreenContent() {
        Log.d("AdsInformation", "admob showQuickInterstitial onAdShowedFullScreenContent")
        AppConfig.isAdShowing = true
    }
}
