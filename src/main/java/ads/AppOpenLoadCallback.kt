/*
 * Receives the result of loading an app-open ad for the splash screen. A failed load takes the
 * same first-run steps as AppOpenContentCallback and goes straight to DashboardActivity. A
 * successful load stores the ad in AppOpenAdHolder and attaches an AppOpenContentCallback, so a
 * later dismissal or show failure moves on. It then posts an AdRunnable of kind 0 to show the ad
 * on the UI thread.
 */
package ads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import config.AppConfig
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.telvinia.wedding.dress.women.photo.editor.activities.DashboardActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.SplashActivity
import timer.AdTimer
import logging.ErrorLogger

class AppOpenLoadCallback(activity: SplashActivity) : AppOpenAd.AppOpenAdLoadCallback(){

    /**
     * Kept as a plain Activity, since only Activity members are used here.
     */
    val activity: Activity = activity

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        Log.d("appOpenAd", "onAdFailedToLoad")
        try {
            val sharedPreferences =
                activity.getSharedPreferences("IS_FIRST_TIME", Context.MODE_PRIVATE);
            val isFirstTime = sharedPreferences.getBoolean("IS_FIRST_TIME", true);
            if (isFirstTime) {
                AppConfig.showAdOnLaunch = false;
                AdTimer(AppConfig.timerDuration).start();
                val editor = activity.getSharedPreferences("IS_FIRST_TIME", Context.MODE_PRIVATE).edit();
                editor.putBoolean("IS_FIRST_TIME", false);
                editor.apply();
            }
            activity.startActivity(Intent(activity, DashboardActivity::class.java));
            activity.finish();
        } catch (throwable: Throwable)
        {
            ErrorLogger.logError(throwable);
        }
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        super.onAdLoaded(ad)
        Log.d("appOpenAd", "onAdLoaded");
        // Stored first because AdRunnable reads the ad from AppOpenAdHolder, not from this
        // parameter.
        AppOpenAdHolder.appOpenAd = ad;
        try {
            val fullScreenContentCallback = AppOpenContentCallback(activity);
            AppOpenAdHolder.appOpenAd?.fullScreenContentCallback = fullScreenContentCallback
            // Kind 0 makes AdRunnable cast the activity and show the held ad, and runOnUiThread
            // puts that show on the main thread.
            activity.runOnUiThread(AdRunnable(activity, 0));
        } catch (throwable: Throwable)
        {
            ErrorLogger.logError(throwable);
        }
    }
}
