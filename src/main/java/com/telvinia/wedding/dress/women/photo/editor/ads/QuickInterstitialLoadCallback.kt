/*
 * Stores the outcome of the quick interstitial load in AppConfig.quickInterstitialAd. It holds the
 * loaded ad on success and null on failure, so a failed reload also clears any ad kept from an
 * earlier load.
 */
package com.telvinia.wedding.dress.women.photo.editor.ads

import android.util.Log
import config.AppConfig
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class QuickInterstitialLoadCallback : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        AppConfig.quickInterstitialAd = null
        Log.d(
            "AdsInformation",
            "admob showQuickInterstitial onAdFailedToLoad"
        )
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        AppConfig.quickInterstitialAd = ad
        Log.d("AdsInformation", "admob showQuickInterstitial onAdLoaded")
    }
}
