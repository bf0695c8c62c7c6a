/*
 * Handles the result of an interstitial load that ShowInterstitialAdCounterLambda starts. On
 * failure it closes the shared dialog if it is showing, clears AppConfig.isInterstitialLoading and
 * passes false to callback. On success it closes the dialog, shows the ad over activity and then
 * attaches a DismissAdCallback built from the same callback.
 */
package com.telvinia.wedding.dress.women.photo.editor.ads

import android.app.Activity
import android.util.Log
import config.AppConfig
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class CounterInterstitialAdLoadCallback(
    private val callback: (Boolean) -> Unit,
    private val activity: Activity
) :
    InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.d("AdsInformation", "admob High Interstitial onAdFailedToLoad")
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
        // The flag is cleared before callback runs, so code that reacts to false already sees no
        // load in progress.
        AppConfig.isInterstitialLoading = false
        callback.invoke(false)
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        // Any exception from closing the dialog, showing the ad or attaching the callback is
        // caught here and dropped.
        kotlin.runCatching {
            Log.d("AdsInformation", "admob High Interstitial onAdLoaded")
            if (dialog?.isShowing == true) {
                dialog?.dismiss()
            }
            ad.show(activity)
            ad.setFullScreenContentCallback(DismissAdCallback(callback))
        }
    }
}
