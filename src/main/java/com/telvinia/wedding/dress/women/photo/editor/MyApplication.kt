/*
 * Ties app open ads to the application lifecycle: it records the most recently started activity,
 * and when the process comes to the foreground it asks AppOpenAdManager to show an ad on that
 * activity. The manager keeps the loaded ad in the shared AppOpenAdHolder and treats it as usable
 * for four hours after loading. It starts a fresh load whenever showing is requested but no usable
 * ad is held, and again after an ad is dismissed or fails to show. The flags isLoadingAd and
 * isShowingAd prevent overlapping loads and keep currentActivity fixed while an ad is on screen.
 */
package com.telvinia.wedding.dress.women.photo.editor

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import ads.AppOpenAdHolder
import ads.LoadingDialog
import config.AppConfig
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.telvinia.wedding.dress.women.photo.editor.activities.CustomCameraActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyApplication : Application(), Application.ActivityLifecycleCallbacks, LifecycleObserver {
    lateinit var appOpenAdManager: AppOpenAdManager
    /**
     * Target for ads shown on foreground; stays null until an activity starts, in which case
     * nothing is shown.
     */
    var currentActivity: Activity? = null
    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // Every activity start reads this field, so it must be set before any activity starts.
        appOpenAdManager = AppOpenAdManager()
    }



    /** LifecycleObserver method that shows the app open ad when the app moves to foreground. */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        currentActivity?.let {
            appOpenAdManager.showAdIfAvailable(it, EmptyOnShowAdCompleteListener())
        }
    }

    /** ActivityLifecycleCallback methods. */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        // While isShowingAd is true, activities started by the ad itself do not replace the screen
        // the ad was shown over.
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity
        }
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    /**
     * Interface definition for a callback to be invoked when an app open ad is complete.
     */
    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }

    /**
     * Inner class that loads and shows app open ads.
     */
    inner class AppOpenAdManager {

        /**
         * Set before a load request and cleared in both load callbacks, so only one load is in
         * flight at a time.
         */
        var isLoadingAd = false
        var isShowingAd = false
        /** Keep track of the time an app open ad is loaded to ensure you don't show an expired ad. */
        var loadTime: Long = 0

        /** Check if ad exists and can be shown. */
        fun isAdAvailable(): Boolean {
            // Needs both a held ad and a fresh load time; the ad sits in AppOpenAdHolder, outside
            // this class, while the time is kept here.
            return AppOpenAdHolder.appOpenAd != null && wasLoadTimeLessThanNHoursAgo()
        }

        private fun wasLoadTimeLessThanNHoursAgo(): Boolean {
            // Example: an ad loaded 3 hours ago gives 10,800,000 ms, under the 14,400,000 ms
            // limit, so it is fresh; at 5 hours it is stale even though the holder still has it.
            val dateDifference = System.currentTimeMillis() - loadTime
            val numMilliSecondsPerHour: Long = 3600000
            return dateDifference < numMilliSecondsPerHour * 4 ///4 hour
        }



        fun loadAd(context: Activity) {

            // A stored true skips loading entirely; a missing key counts as not subscribed.
            val subscriptionPlanSharedPreferences = getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", MODE_PRIVATE)
            val isPaidSubscription = subscriptionPlanSharedPreferences.getBoolean("SUBSCRIPTION_PLAN_VALUE", false)
            if (isPaidSubscription) {


            } else {

                // Checks currentActivity, not the context argument: no load starts on the splash,
                // ad or camera screen, or when AppConfig disables ads.
                if (currentActivity is SplashActivity || currentActivity is AdActivity || currentActivity is CustomCameraActivity || AppConfig.isAdsDisabled ) {
                } else {
                    // Skip when a load is already running or a fresh ad is already held.
                    if (!isLoadingAd && !isAdAvailable()) {
                        isLoadingAd = true
                        CoroutineScope(Dispatchers.Main).launch {

                            val request = AdManagerAdRequest.Builder().build()


                            // The passed activity is the load context; the ad unit id comes from
                            // resources and portrait orientation is requested.
                            AppOpenAd.load(
                                    context,
                                    getString(R.string.openapp_adsmob_ad_id),
                                request,
                                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                                object : AppOpenAd.AppOpenAdLoadCallback() {
                                    override fun onAdLoaded(ad: AppOpenAd) {
                                        AppOpenAdHolder.appOpenAd = ad
                                        isLoadingAd = false
                                        // Starts the four-hour freshness window checked by
                                        // isAdAvailable.
                                        loadTime = System.currentTimeMillis()
                                    }

                                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                        // Clearing the flag lets the next showAdIfAvailable call
                                        // retry the load.
                                        isLoadingAd = false
                                    }
                                })
                        }

                    }
                }
            }
        }

        /** Shows the ad if one isn't already showing. */
        fun showAdIfAvailable(activity: Activity, onShowAdCompleteListener: OnShowAdCompleteListener) {

            if (isShowingAd) {
                Log.d("MyApplication", "The app open ad is already showing.")
                return
            }
            // A missing or stale ad triggers a load instead, so this call shows nothing and the
            // listener is not called.
            if (!isAdAvailable()) {
                Log.d("MyApplication", "The app open ad is not ready yet.")
                loadAd(activity)

                return
            }

            // Checked after availability, so with ads disabled a held ad is kept but never shown
            // from here.
            if (AppConfig.isAdsDisabled)
                return

            Log.d("MyApplication", "Will show ad.")
            // The dialog covers the screen until the ad is dismissed or fails; if it cannot be
            // shown, the error is only logged and the ad still proceeds.
            val loadingDialog = LoadingDialog(activity)
            try {
                loadingDialog.show()
            }catch (e:Exception)
            {
                Log.d("MyApplication", "message.   "+e.message)
            }

            CoroutineScope(Dispatchers.Main).launch {
                // The callback is attached before show so that dismissal or failure runs the
                // cleanup below.
                AppOpenAdHolder.appOpenAd?.fullScreenContentCallback =
                    object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {

                            try {
                                loadingDialog.dismiss()
                            }catch (e:Exception)
                            {
                                Log.d("MyApplication", "dialog.   "+e.message)
                            }

                            // Each ad is shown only once: the holder is cleared, the flag reset
                            // and the caller notified, then a replacement load begins.
                            AppOpenAdHolder.appOpenAd = null
                            isShowingAd = false
                            Log.d("MyApplication", "onAdDismissedFullScreenContent.")
                            onShowAdCompleteListener.onShowAdComplete()
                            loadAd(activity)
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {

                            try {
                                loadingDialog.dismiss()
                            }catch (e:Exception)
                            {
                                Log.d("MyApplication", "dialog.   "+e.message)
                            }

                            // Same cleanup as dismissal, so a failed show also releases
                            // isShowingAd and starts a new load.
                            AppOpenAdHolder.appOpenAd = null
                            isShowingAd = false
                            Log.d("MyApplication", "onAdFailedToShowFullScreenContent: " + adError.message)
                            onShowAdCompleteListener.onShowAdComplete()
                            loadAd(activity)
                        }

                        override fun onAdShowedFullScreenContent() {
                            Log.d("MyApplication", "onAdShowedFullScreenContent.")
                        }
                    }
                // Set just before show so that later activity starts leave currentActivity
                // unchanged while the ad is up.
                isShowingAd = true
                AppOpenAdHolder.appOpenAd?.show(activity)
            }
        }
    }
}
