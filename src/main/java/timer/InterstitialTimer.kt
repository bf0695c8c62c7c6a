package timer

import android.os.CountDownTimer
import config.AppConfig

/** Cooldown for the next gated interstitial: when [duration] ms have passed, AppConfig.canShowInterstitial is set again. */
class InterstitialTimer(duration: Long) : CountDownTimer(duration, 1000) {
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        AppConfig.canShowInterstitial = true
    }
}
