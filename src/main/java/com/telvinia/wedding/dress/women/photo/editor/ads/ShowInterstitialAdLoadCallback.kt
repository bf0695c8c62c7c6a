/*
 * Receives the outcome of the load started by ShowInterstitialAdLambda. Failure closes the shared
 * dialog if showing, clears AppConfig.isInterstitialLoading and passes false to callback. Success
 * closes the dialog, shows the ad over activity and attaches a TimedDismissAdCallback built from
 * callback.
 */
package com.telvinia.wedding.dress.women.photo.editor.ads

import android.app.Activity
import android.util.Log
import config.AppConfig
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class ShowInterstitialAdLoadCallback(
    private val callback: (Boolean) -> Unit,
    private val activity: Activity
) :
    InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.d("AdsInformation", "admob High Interstitial onAdFailedToLoad")
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
        // Cleared ahead of the false report, so the flag already reads false when callback runs.
        AppConfig.isInterstitialLoading = false
        callback.invoke(false)
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        // runCatching drops any exception from closing the dialog, showing the ad or attaching the
        // content callback.
        kotlin.runCatching {
            Log.d("AdsInformation", "admob High Interstitial onAdLoaded")
            if (dialog?.isShowing == true) {
                dialog?.dismiss()
            }
            ad.show(activity)
            ad.setFullScreenContentCallback(TimedDismissAdCallback(callback))
        }
    }
}
