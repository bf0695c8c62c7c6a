/*
 * Drives the rewarded interstitial lifecycle. The shared AppConfig.rewardedInterstitialAd is set
 * to null as soon as the ad shows, and again on dismissal or a failed show. Both endings reset
 * AppConfig.isAdShowing, launch rewardedInterstitialLoad on the main dispatcher and pass true to
 * the caller's callback. Nothing is checked before reloading.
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

class RewardedInterstitialCallback(
    private val context: Context,
    private val callback: (Boolean) -> Unit
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        AppConfig.rewardedInterstitialAd = null
        AppConfig.isAdShowing = false
        Log.d("AdsInformation", "admob RewardedInterstitial onAdDismissedFullScreenContent")
        // The launch returns at once, so callback(true) runs before the new load completes.
        CoroutineScope(Dispatchers.Main).launch {
            rewardedInterstitialLoad(context)
        }
        callback(true)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        AppConfig.rewardedInterstitialAd = null
        AppConfig.isAdShowing = false
        Log.e("AdsInformation", "admob RewardedInterstitial onAdFailedToShowFullScreenContent")
        CoroutineScope(Dispatchers.Main).launch {
            rewardedInterstitialLoad(context)
        }
        callback(true)
    }

    override fun onAdShowedFullScreenContent() {
        // Dropping the reference at show time stops the same ad object from being picked up again
        // while it is on screen.
        AppConfig.rewardedInterstitialAd = null
        Log.d("AdsInformation", "admob RewardedInterstitial onAdShowedFullScreenContent")
        AppConfig.isAdShowing = true
    }
}
