package timer

import android.os.CountDownTimer
import config.AppConfig

/** Cooldown for the app-open ad on launch: when [duration] ms have passed, AppConfig.showAdOnLaunch is set again. */
class AdTimer(duration: Long) : CountDownTimer(duration, 1000) {
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        AppConfig.showAdOnLaunch = true
    }
}
