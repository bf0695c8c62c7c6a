/*
 * Receives the outcome of the load that ShowInterstitialAdFailOverLambda starts with its fail-over
 * ad unit. Both outcomes first check the shared nullable dialog and close it only when it is
 * showing. On failure the loading flag in AppConfig is also cleared, and on success the ad is
 * shown over activity.
 */
package com.telvinia.wedding.dress.women.photo.editor.ads

import android.app.Activity
import android.util.Log
import config.AppConfig
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Same show-on-load flow, but dismissal is reported through TimedDismissAdCallback. On load
 * failure the dialog is closed if showing, and callback gets false.
 */
class FailOverInterstitialAdLoadCallback(
    private val callback: (Boolean) -> Unit,
    private val activity: Activity
) :
    InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.d("AdsInformation", "admob High Interstitial onAdFailedToLoad")
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
        // Reset before false is reported, so whatever callback does next sees no interstitial
        // loading.
        AppConfig.isInterstitialLoading = false
        callback.invoke(false)
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        // runCatching swallows exceptions from show or from setting the content callback, and
        // callback is not invoked from this block.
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
