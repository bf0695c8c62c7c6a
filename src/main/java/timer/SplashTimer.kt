package timer

import android.os.CountDownTimer
import config.AppConfig

/** Cooldown for the splash state: when [duration] ms have passed, AppConfig.splashShowing is set again. */
class SplashTimer(duration: Long) : CountDownTimer(duration, 1000) {
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        AppConfig.splashShowing = true
    }
}
