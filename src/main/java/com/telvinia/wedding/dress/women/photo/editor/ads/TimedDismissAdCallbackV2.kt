package com.telvinia.wedding.dress.women.photo.editor.ads

import android.util.Log
import config.AppConfig
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import timer.InterstitialTimer

/**
 * Matches TimedDismissAdCallback: it closes the shared dialog, always passes false, and starts the
 * cooldown only on dismissal.
 */
class TimedDismissAdCallbackV2(val dismissCallback: (Boolean) -> Unit) :
    FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        AppConfig.isAdShowing = true
        Log.d("AdsInformation", "admob High Interstitial onAdShowedFullScreenContent")
    }

    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
        super.onAdFailedToShowFullScreenContent(p0)
        // isAdShowing is reset before dismissCallback runs, so code resumed by the caller sees no
        // ad on screen.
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
        // This flag is checked by showInterstitialAd, showDiscardInterstitialAd and
        // showFailOverInterstitialAd, so those skip straight to callback(true) while it is false.
        AppConfig.canShowInterstitial = false
        InterstitialTimer(AppConfig.interstitialInterval).start()
        dismissCallback(false)
    }
}
