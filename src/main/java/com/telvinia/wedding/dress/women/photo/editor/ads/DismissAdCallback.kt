/*
 * Tracks an interstitial's full-screen lifecycle: showing sets AppConfig.isAdShowing to true. A
 * failed show or a dismissal sets it back to false, closes `dialog` if it is still showing, and
 * calls dismissCallback with false. Unlike the timed variants in this package, dismissal here
 * starts no timer and leaves AppConfig.canShowInterstitial unchanged.
 */
package com.telvinia.wedding.dress.women.photo.editor.ads

import android.util.Log
import config.AppConfig
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class DismissAdCallback(val dismissCallback: (Boolean) -> Unit) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        AppConfig.isAdShowing = true
        Log.d("AdsInformation", "admob High Interstitial onAdShowedFullScreenContent")
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        AppConfig.isAdShowing = false
        Log.d("AdsInformation", "admob High Interstitial onAdFailedToShowFullScreenContent")
        if (dialog != null && (dialog?.isShowing == true)) {
            dialog?.dismiss()
        }
        dismissCallback(false)
    }

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        AppConfig.isAdShowing = false
        Log.d("AdsInformation", "admob High Interstitial onAdDismissedFullScreenContent")
        if (dialog != null && (dialog?.isShowing == true)) {
            dialog?.dismiss()
        }
        dismissCallback(false)
    }
}
