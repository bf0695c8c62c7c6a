package timer

import config.AppConfig

/** Cooldown for the next gated interstitial: when [duration] ms have passed, AppConfig.canShowInterstitial is set again. */
class InterstitialTimer(duration: Long) : CooldownTimer(duration, { AppConfig.canShowInterstitial = true })
