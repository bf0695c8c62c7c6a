package timer

import config.AppConfig

/** Cooldown for the app-open ad on launch: when [duration] ms have passed, AppConfig.showAdOnLaunch is set again. */
class AdTimer(duration: Long) : CooldownTimer(duration, { AppConfig.showAdOnLaunch = true })
