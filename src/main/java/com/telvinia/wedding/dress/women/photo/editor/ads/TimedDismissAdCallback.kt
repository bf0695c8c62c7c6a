/*
 * Mirrors the shared full-screen state for an interstitial: AppConfig.isAdShowing is true while it
 * shows and false after it ends. If `dialog` is still showing, it is dismissed before
 * dismissCallback receives false. A failed show stops there. A completed dismissal also blocks
 * further interstitials through AppConfig.canShowInterstitial and starts an InterstitialTimer
 * built from AppConfig.interstitialInterval.
 */
package com.telvinia.wedding.dress.women.photo.editor.ads

import android.util.Log
import config.AppConfig
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import timer.InterstitialTimer

class TimedDismissAdCallback(val dismissCallback: (Boolean) -> Unit) : FullScreenContentCallback() {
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
        AppConfig.canShowInterstitial = false
        // A new timer instance is started on every dismissal. The callback below runs right after
        // it, without waiting for the timer.
        InterstitialTimer(AppConfig.interstitialInterval).start()
        dismissCallback(false)
    }
}
