/*
 * Runs the splash screen: it logs an analytics event, opens a billing connection whose setup
 * callback in BillingSetupListener queries subscriptions, and asks the Play update service for the
 * store's version code. If the store version is far enough ahead, the user is sent to the store
 * and the splash ends. Otherwise, or if the lookup fails, initSdk starts the ad SDKs and fetches
 * remote config into AppConfig. Both fetch outcomes call check(), which picks the next screen from
 * network state, the stored subscription flag and splashAppOpenAd.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import adstate.MaxInterstitialHolder
import ads.AdRevenueTracker
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.WindowInsets
import android.widget.Toast
import base.BaseActivity
import com.android.billingclient.api.BillingClient
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.sdk.AppLovinSdk
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.ads.MobileAds
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.telvinia.wedding.dress.women.databinding.ActivityMainBinding
import com.telvinia.wedding.dress.women.photo.editor.R
import com.telvinia.wedding.dress.women.photo.editor.ads.loadQuickInterstitial
import com.telvinia.wedding.dress.women.photo.editor.ads.loadRewardedInterstitial
import com.telvinia.wedding.dress.women.photo.editor.ads.openAds
import config.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.AdsInitListener
import maxads.MaxInterstitialListener
import setup.AdsSetup
import utils.NetworkUtils.isConnected

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate) {
    /**
     * Written from the IO coroutine in onCreate, read by BillingSetupListener when setup finishes,
     * and set back to null in onDestroy; it stays null if building the client throws.
     */
    var billingClient: BillingClient? = null
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any analytics failure is swallowed so the splash carries on.
        runCatching {
            val params = Bundle()
            params.putString("screen_name", "")
            Firebase.analytics.logEvent("SplashActivity", params)
        }
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                val client = BillingClient.newBuilder(this@SplashActivity)
                    .setListener { _, _ -> }
                    .enablePendingPurchases()
                    .build()
                billingClient = client
                client.startConnection(BillingSetupListener(this@SplashActivity))
            }
        }
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfo = appUpdateManager.appUpdateInfo
        // Only this success listener and the failure listener below call initSdk, so moving past
        // the splash depends on this lookup completing.
        appUpdateInfo.addOnSuccessListener {
            // Ask for an update once the store build is three or more versions past 15
            if (it.availableVersionCode() - 15 < 3) {
                initSdk()
            } else {
                Toast.makeText(this, "Exciting update is here! please update", Toast.LENGTH_LONG)
                    .show()
                // The market: link targets the store app, and when no activity handles it the web
                // page is opened instead. Either branch finishes the splash without calling
                // initSdk.
                CoroutineScope(Dispatchers.IO).launch {
                    val marketUri: Uri =
                        Uri.parse("market://details?id=${this@SplashActivity.packageName}")
                    val marketIntent = Intent(Intent.ACTION_VIEW, marketUri)
                    // NO_HISTORY keeps the store screen out of the back stack, and NEW_DOCUMENT
                    // with MULTIPLE_TASK opens it as a separate task.
                    marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)

                    try {
                        startActivity(marketIntent)
                        finish()
                    } catch (e: ActivityNotFoundException) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=$packageName")))
                        finish()
                    }
                }

            }
        }
        // If the update info can't be fetched, the app is treated as current and start-up
        // continues.
        appUpdateInfo.addOnFailureListener {
            initSdk()
        }
        // The splash image loads from the app's assets while the update check runs;
        // DiskCacheStrategy.ALL lets Glide keep it in its disk cache.
        Glide.with(this)
            .load(Uri.parse("file:///android_asset/images/splash.webp"))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.imageView)
        // WindowInsetsController only exists from API 30, so older devices keep the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        }
    }

    /**
     * check() is reached only through the fetch callbacks, so an exception in any step before
     * fetchAndActivate ends initSdk without leaving the splash.
     */
    private fun initSdk() {
        runCatching {
            MobileAds.initialize(this, AdsInitListener())
            AdsSetup.setup(this)
            AppLovinSdk.getInstance(this).mediationProvider = "max"
            AppLovinSdk.getInstance(this).initializeSdk { }
            val remoteConfig = Firebase.remoteConfig
            val configSettings = remoteConfigSettings {
                // With a 5-second minimum interval, a fetch made more than 5 seconds after the
                // last one goes to the server instead of using cached values.
                minimumFetchIntervalInSeconds = 5
            }
            remoteConfig.setConfigSettingsAsync(configSettings)
            remoteConfig.fetchAndActivate().addOnSuccessListener {
                runCatching {
                    AppConfig.splashAppOpenAd = Firebase.remoteConfig.getBoolean("splash_app_open_ad")
                    AppConfig.bannerRemoteConfigKey = Firebase.remoteConfig.getBoolean("banner_remote_config_key")
                    AppConfig.nativeRemoteConfigKey = Firebase.remoteConfig.getBoolean("native_remote_config_key")
                    AppConfig.collapsableBannerRemoteConfigKey =
                        Firebase.remoteConfig.getBoolean("collapsableBannerRemoteConfigKey")
                    AppConfig.reactBannerRemoteConfigKey = Firebase.remoteConfig.getBoolean("reactBannerRemoteConfigKey")
                    AppConfig.interstitialEnabled = Firebase.remoteConfig.getBoolean("interstitial_RCK_oct31")
                    AppConfig.quickInterstitialEnabled = Firebase.remoteConfig.getBoolean("quick_Interstitial_RCK")
                    AppConfig.rewardedInterstitial = Firebase.remoteConfig.getBoolean("rewardedInterstitial_RCK")
                    AppConfig.interstitialMax = Firebase.remoteConfig.getBoolean("interstitialAd_RCK_MAX")
                    // Timing values come in as strings; one that doesn't parse keeps the current
                    // value, so check() and the ad loads below still run.
                    AppConfig.startTimeForAds = Firebase.remoteConfig.getString("start_time_for_ads").toLongOrNull() ?: AppConfig.startTimeForAds
                    Log.d("MaxInterstitialActivity", "Config params updated nextAdTime: ${AppConfig.startTimeForAds}")
                    AppConfig.nextTimeForAds = Firebase.remoteConfig.getString("next_time_for_ads").toLongOrNull() ?: AppConfig.nextTimeForAds
                    Log.d("MaxInterstitialActivity", "Config params updated nextAdTime: ${AppConfig.nextTimeForAds}")
                    AppConfig.percentageRewardedSuit =
                        Firebase.remoteConfig.getString("percentage_rewarded_suit").toDoubleOrNull() ?: AppConfig.percentageRewardedSuit
                    Log.d(
                        "MaxInterstitialActivity",
                        "Config params updated percentageRewardedSuit: ${AppConfig.percentageRewardedSuit}"
                    )
                    Log.d("MaxInterstitialActivity", "Config params updated splashAppOpenAd: ${AppConfig.splashAppOpenAd}")
                    Log.d(
                        "MaxInterstitialActivity",
                        "Config params updated nativeRemoteConfigKey: ${AppConfig.nativeRemoteConfigKey}"
                    )
                    // check() runs after the fetch, so it sees the fetched splashAppOpenAd value.
                    check()
                    // check() only launches a coroutine, so these loads start while the next
                    // screen is being chosen.
                    if (AppConfig.quickInterstitialEnabled) loadQuickInterstitial(this)
                    if (AppConfig.rewardedInterstitial) loadRewardedInterstitial(this)
                    if (AppConfig.interstitialMax) {
                        // The MAX interstitial is built only when the stored subscription flag is
                        // false or absent.
                        if (AppConfig.interstitialMax && !getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", MODE_PRIVATE)
                                .getBoolean("SUBSCRIPTION_PLAN_VALUE", false)
                        ) {
                            val interstitialAd = MaxInterstitialAd(getString(R.string.max_interstitial_ad_id), this)
                            // MaxInterstitialListener and AdRevenueTracker are attached to this
                            // held instance.
                            MaxInterstitialHolder.interstitialAd = interstitialAd
                            interstitialAd.loadAd()
                            Log.d("MaxInterstitialActivity", "call to load")
                            MaxInterstitialHolder.interstitialAd?.setListener(MaxInterstitialListener())
                            MaxInterstitialHolder.interstitialAd?.setRevenueListener(AdRevenueTracker(this))
                        }
                    }
                }
            }
                // A failed fetch (e.g. offline) goes on with the current values.
                .addOnFailureListener { check() }
        }
    }

    /**
     * Runs on the IO dispatcher; UI work is posted with runOnUiThread, while the activity starts
     * are made from the coroutine.
     */
    private fun check() {
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                if (isConnected(this@SplashActivity)) {
                    Log.d("appOpenAd", "check()")
                    // If the user is not subscribed and splashAppOpenAd is true, control passes to
                    // openAds, and this method neither starts DashboardActivity nor finishes. If
                    // the user is subscribed, or the flag is false, the app goes straight to the
                    // dashboard.
                    if (!getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", MODE_PRIVATE)
                            .getBoolean("SUBSCRIPTION_PLAN_VALUE", false) && AppConfig.splashAppOpenAd
                    ) {
                        runOnUiThread { openAds(this@SplashActivity) }
                    } else {
                        // IS_FIRST_TIME defaults to true and is not written here, so onboarding is
                        // posted whenever the key is missing; DashboardActivity is still started
                        // and the splash finished right after.
                        if (getSharedPreferences("IS_FIRST_TIME", MODE_PRIVATE).getBoolean("IS_FIRST_TIME", true)) {
                            runOnUiThread { openOnBoardingActivity(this@SplashActivity) }
                        }
                        startActivity(Intent(this@SplashActivity, DashboardActivity::class.java))
                        finish()
                    }
                } else {
                    // When offline, the no-internet screen opens but the splash is not finished.
                    startActivity(
                        Intent(
                            this@SplashActivity, NoInternetActivity::class.java
                        )
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Setting the field to null lets a late BillingSetupListener callback skip its query.
        billingClient?.endConnection()
        billingClient = null
        finishAndRemoveTask()
    }
}
