/*
 * Keeps the shared AppConfig.isAdShowing flag in step with an interstitial's full-screen
 * lifecycle, closes `dialog` if it is still on screen, and always reports false to
 * dismissCallback. Only a normal dismissal also sets AppConfig.canShowInterstitial to false and
 * starts an InterstitialTimer with AppConfig.interstitialInterval. A failed show leaves both of
 * those untouched.
 */
package com.telvinia.wedding.dress.women.photo.editor.ads

import android.util.Log
import config.AppConfig
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import timer.InterstitialTimer

class CountedDismissAdCallback(val dismissCallback: (Boolean) -> Unit) : FullScreenContentCallback() {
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
        // Cleared just before the timer is started. A failed show never reaches this line, so
        // after a failure the flag keeps whatever value it had.
        AppConfig.canShowInterstitial = false
        InterstitialTimer(AppConfig.interstitialInterval).start()
        dismissCallback(false)
    }
}
