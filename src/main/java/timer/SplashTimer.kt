package timer

import config.AppConfig

/** Cooldown for the splash state: when [duration] ms have passed, AppConfig.splashShowing is set again. */
class SplashTimer(duration: Long) : CooldownTimer(duration, { AppConfig.splashShowing = true })
