/*
 * Every value lives in one process-wide object, and @JvmField exposes each one to Java as a static
 * field of AppConfig, so Java and Kotlin read and write the same storage. Nothing here locks, and
 * values go back to their defaults only when the process starts again.
 */
package config

import android.graphics.Bitmap
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd

/**
 * The app's shared settings and state: the Remote Config switches that the splash sets and the ad
 * code reads, the ad state, and the pictures handed from one screen to the next.
 */
object AppConfig {
    // Remote Config switches (set by SplashActivity)
    @JvmField var splashAppOpenAd = false
    @JvmField var bannerRemoteConfigKey = false
    @JvmField var nativeRemoteConfigKey = false
    @JvmField var collapsableBannerRemoteConfigKey = false
    @JvmField var reactBannerRemoteConfigKey = false
    @JvmField var interstitialEnabled = false
    @JvmField var quickInterstitialEnabled = false
    @JvmField var rewardedInterstitial = false
    @JvmField var interstitialMax = false
    @JvmField var startTimeForAds = 0L
    @JvmField var nextTimeForAds = 0L
    @JvmField var percentageRewardedSuit = 0.0

    // Switches that nothing sets: ads are on unless a reader is told otherwise
    @JvmField var adsEnabled = true
    @JvmField var dialogAdEnabled = true
    /**
     * A separate flag from adsEnabled. The two are not tied together, so the flag each reader
     * checks decides the outcome.
     */
    @JvmField var isAdsDisabled = false
    @JvmField var filterAdsEnabled = true
    @JvmField var adjustAdsEnabled = true
    @JvmField var saveAdsEnabled = true

    // Ad state
    @JvmField var canShowInterstitial = true
    @JvmField var isAdShowing = false
    @JvmField var isInterstitialLoading = false
    @JvmField var isInterstitialShowing = false
    /**
     * rewardedInterstitialLoad sets this to true before a load starts.
     */
    @JvmField var isRewardedLoading = false
    @JvmField var showAdOnLaunch = true
    @JvmField var splashShowing = true
    @JvmField var quickInterstitialAd: InterstitialAd? = null
    /**
     * Null until RewardedInterstitialLoadCallback stores a loaded ad.
     */
    @JvmField var rewardedInterstitialAd: RewardedInterstitialAd? = null
    @JvmField var interstitialInterval = 30_000L
    @JvmField var timerDuration = 30_000L
    @JvmField var splashDelay = 3_000L

    @JvmField var proVersion = false
    @JvmField var isPaywallEnabled = false
    @JvmField var ratingPromptCounter = 0

    // Pictures handed from one screen to the next
    @JvmField var selectedBitmap: Bitmap? = null
    /**
     * A shared object to synchronise on; it guards nothing unless callers lock it.
     */
    @JvmField val lock = Any()
    /**
     * Takes one String, and is null when no callback is set.
     */
    @JvmField var bgRemovedCallback: ((String) -> Unit)? = null
}
