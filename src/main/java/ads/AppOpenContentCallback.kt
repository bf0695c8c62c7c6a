/*
 * Handles the end of an app-open ad on screen, and dismissal and show failure run the same steps.
 * On a first run, judged by the IS_FIRST_TIME preference, it turns off the launch ad in AppConfig,
 * starts an AdTimer with the configured duration and stores false for the flag. It then opens
 * DashboardActivity and finishes the current activity.
 */
package ads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import config.AppConfig
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.telvinia.wedding.dress.women.photo.editor.activities.DashboardActivity
import timer.AdTimer
import logging.ErrorLogger

class AppOpenContentCallback(val activity: Activity) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        try {
            val sharedPreferences =
                activity.getSharedPreferences("IS_FIRST_TIME", Context.MODE_PRIVATE);
            val isFirstTime = sharedPreferences.getBoolean("IS_FIRST_TIME", true);
            // The flag reads as true when nothing is stored, so a fresh install takes this branch
            // once; after apply() saves false, later dismissals skip it.
            if (isFirstTime) {
                AppConfig.showAdOnLaunch = false;
                AdTimer(AppConfig.timerDuration).start();
                val editor = activity.getSharedPreferences("IS_FIRST_TIME", Context.MODE_PRIVATE).edit();
                editor.putBoolean("IS_FIRST_TIME", false);
                editor.apply();
            }
            // Runs on first and later runs alike, so the user leaves the ad's activity for the
            // dashboard either way.
            activity.startActivity(Intent(activity, DashboardActivity::class.java));
            activity.finish();
        } catch (throwable: Throwable) {
            // Failures here, including in navigation, are logged and swallowed so the ad callback
            // does not throw.
            ErrorLogger.logError(throwable);

        }
        Log.d("appOpenAd", "onAdDismissedFullScreenContent")
    }

    override fun onAdShowedFullScreenContent() {
        Log.d("appOpenAd", "onAdShowedFullScreenContent")
    }

    /**
     * Repeats the dismissal steps, so a failed show still leads to the dashboard.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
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
        } catch (throwable: Throwable) {
            ErrorLogger.logError(throwable);

        }
        Log.d("appOpenAd", "onAdFailedToShowFullScreenContent %s " + adError.cause)
    }
}
