/*
 * Loads rewarded interstitial ads into AppConfig and retries after failures. Success stores the ad
 * and clears AppConfig.isRewardedLoading. Failure clears both, then on the main thread starts a
 * new load with a fresh instance of this callback. This happens only while no load is marked in
 * progress, AppConfig.rewardedInterstitial is on and the subscription preference is false. The
 * retry cycle repeats for as long as loads keep failing and those conditions hold.
 */
package com.telvinia.wedding.dress.women.photo.editor.ads

import android.content.Context
import android.util.Log
import config.AppConfig
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.telvinia.wedding.dress.women.photo.editor.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RewardedInterstitialLoadCallback(private val context: Context) :
    RewardedInterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.d("AdsInformation", error.toString())
        Log.d("AdsInformation", "rewarded Ad is failed to load.")
        AppConfig.rewardedInterstitialAd = null
        // Both values are reset before the retry check, so the isRewardedLoading test below only
        // blocks when something else sets the flag again before the coroutine runs.
        AppConfig.isRewardedLoading = false
        // Request a new rewarded ad unless one is loading, rewarded ads are off or the user is subscribed
        CoroutineScope(Dispatchers.Main)
            .launch {
                // For example, with isRewardedLoading false, rewardedInterstitial true and no
                // stored SUBSCRIPTION_PLAN_VALUE (read as false), a new load starts. If the
                // preference is true, or rewardedInterstitial is false, only a log line is
                // written.
                if (!AppConfig.isRewardedLoading && AppConfig.rewardedInterstitial) {
                    if (!context.getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", Context.MODE_PRIVATE)
                            .getBoolean("SUBSCRIPTION_PLAN_VALUE",
                                false)
                    ) {
                        // The flag is set before the load call, so another retry pass sees a load
                        // in progress. It stays true if load throws, because runCatching swallows
                        // the exception without resetting it.
                        AppConfig.isRewardedLoading = true
                        kotlin.runCatching {
                            val adRequest: AdRequest = AdRequest.Builder().build()
                            val adUnitId = context.getString(R.string.rewardedInterstitial)
                            // Each retry gets a new callback with the same context, so a repeated
                            // failure goes through this same clear-and-retry path.
                            RewardedInterstitialAd.load(
                                context,
                                adUnitId,
                                adRequest,
                                RewardedInterstitialLoadCallback(context)
                            )
                        }
                    } else {
                        Log.d("AdsInformation", "rewarded Ad was requested.")
                    }
                } else {
                    Log.d("AdsInformation", "rewarded Ad was requested.")
                }
            }
    }

    override fun onAdLoaded(loadedAd: RewardedInterstitialAd) {
        Log.d("AdsInformation", "rewarded Ad is loaded.")
        // The ad is stored before the flag is cleared, so a reader that sees isRewardedLoading
        // false also sees the new ad.
        AppConfig.rewardedInterstitialAd = loadedAd
        AppConfig.isRewardedLoading = false
    }
}
