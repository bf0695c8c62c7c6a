/*
 * Handles the load started by ShowInterstitialAdOnDiscardLambda. Failure clears
 * AppConfig.isInterstitialLoading, closes the shared dialog if showing and reports false. Success
 * closes the dialog, shows the ad over activity and then attaches a CountedDismissAdCallback
 * wrapping the same callback.
 */
package com.telvinia.wedding.dress.women.photo.editor.ads

import android.app.Activity
import android.util.Log
import config.AppConfig
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class OnDiscardInterstitialAdLoadCallback(
    private val callback: (Boolean) -> Unit,
    private val activity: Activity
) :
    InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        // Unlike the sibling callbacks, the flag is cleared first, before logging and closing the
        // dialog, but it is still cleared before callback gets false.
        AppConfig.isInterstitialLoading = false
        Log.d("AdsInformation", "admob High Interstitial onAdFailedToLoad")
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
        callback.invoke(false)
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        // Exceptions in the success path are caught and discarded, so a failure there reaches
        // neither the dialog nor callback.
        kotlin.runCatching {
            Log.d("AdsInformation", "admob High Interstitial onAdLoaded")
            if (dialog?.isShowing == true) {
                dialog?.dismiss()
            }
            ad.show(activity)
            ad.setFullScreenContentCallback(CountedDismissAdCallback(callback))
        }
    }
}
