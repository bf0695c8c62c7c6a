/*
 * Starts one rewarded interstitial load for the ad unit id held in resources, and marks a load as
 * running before it starts.
 */
package com.telvinia.wedding.dress.women.photo.editor.ads

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.telvinia.wedding.dress.women.photo.editor.R
import config.AppConfig

/**
 * Only starts the load. The result arrives later in RewardedInterstitialLoadCallback, which fills
 * AppConfig.rewardedInterstitialAd.
 */
suspend fun rewardedInterstitialLoad(context: Context) {
    // Any exception from reading the ad unit id or starting the load is caught and dropped.
    // Nothing here suspends, so the call returns once the load has started.
    kotlin.runCatching {
        AppConfig.isRewardedLoading = true
        val adRequest: AdRequest = AdRequest.Builder().build()
        val adUnitId = context.getString(R.string.rewardedInterstitial)
        Log.d("AdsInformation", "rewarded Ad call to load")
        RewardedInterstitialAd.load(context, adUnitId, adRequest, RewardedInterstitialLoadCallback(context))
    }
}
