/*
 * Gates and shows the app's full-screen and dialog ads. The show functions check switches held in
 * AppConfig, the stored subscription flag and the global ads switch. When a gate is closed the
 * caller's callback runs at once; otherwise the callback is wrapped in a lambda or a full-screen
 * callback that runs it after the ad. showInterstitialDialog keeps its non-cancelable banner
 * dialog in the top-level dialog, while showAdDialog and showUpgradeDialog use local dialogs.
 * Quick and rewarded interstitials must already be loaded into AppConfig, and
 * loadQuickInterstitial refills the quick slot when it is empty.
 */
package com.telvinia.wedding.dress.women.photo.editor.ads

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import base.BaseActivity
import config.AppConfig
import com.telvinia.wedding.dress.women.photo.editor.activities.SplashActivity
import app.binding.InterstitialDialogBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Set by showInterstitialDialog and closed by the dismiss callbacks. Only one dialog is tracked,
 * and each new showInterstitialDialog call replaces the reference.
 */
var dialog: Dialog? = null

/**
 * Shows the loading dialog and then an ad only when interstitials and ads are enabled, the stored
 * subscription flag is false, and canShowInterstitial is set. Every skip path calls callback(true)
 * at once.
 */
fun showInterstitialAd(activity: Activity, context: Context, callback: (Boolean) -> Unit) {
    // The three checks are joined with &&, so a subscriber never reaches the ad even when both
    // switches are on.
    if (AppConfig.interstitialEnabled &&
        !context.getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", Context.MODE_PRIVATE)
            .getBoolean("SUBSCRIPTION_PLAN_VALUE", false) &&
        AppConfig.adsEnabled
    ) {
        // canShowInterstitial is only read here; nothing in this function sets or clears it.
        if (AppConfig.canShowInterstitial) {
            // The wrapper receives the caller's callback, so when the callback runs, and with what
            // value, is up to ShowInterstitialAdLambda.
            showInterstitialDialog(
                activity,
                context,
                ShowInterstitialAdLambda(activity, context, callback)
            )
        } else {
            callback(true)
        }
    } else {
        callback(true)
    }
}

/**
 * Same gate as showInterstitialAd but without the canShowInterstitial check, so it still shows
 * during a cooldown.
 */
fun showCountedInterstitialAd(activity: Activity, context: Context, callback: (Boolean) -> Unit) {
    if (AppConfig.interstitialEnabled &&
        !context.getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", Context.MODE_PRIVATE)
            .getBoolean("SUBSCRIPTION_PLAN_VALUE", false) &&
        AppConfig.adsEnabled
    ) {
        // The only difference from showInterstitialAd's inner branch is that
        // ShowInterstitialAdCounterLambda receives the callback.
        showInterstitialDialog(
            activity,
            context,
            ShowInterstitialAdCounterLambda(activity, context, callback)
        )
    } else {
        callback(true)
    }
}

/**
 * Same gate as showInterstitialAd. Only the callback passed to the dialog differs.
 */
fun showDiscardInterstitialAd(
    activity: FragmentActivity,
    context: FragmentActivity,
    callback: (Boolean) -> Unit
) {
    if (AppConfig.interstitialEnabled &&
        !context.getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", Context.MODE_PRIVATE)
            .getBoolean("SUBSCRIPTION_PLAN_VALUE", false) &&
        AppConfig.adsEnabled
    ) {
        if (AppConfig.canShowInterstitial) {
            // ShowInterstitialAdOnDiscardLambda receives the caller's callback unchanged.
            showInterstitialDialog(
                activity,
                context,
                ShowInterstitialAdOnDiscardLambda(activity, context, callback)
            )
        } else {
            callback(true)
        }
    } else {
        callback(true)
    }
}

/**
 * Same gate as showInterstitialAd, with the fail-over callback.
 */
fun showFailOverInterstitialAd(
    activity: BaseActivity<*>,
    context: BaseActivity<*>,
    callback: (Boolean) -> Unit
) {
    if (AppConfig.interstitialEnabled &&
        !context.getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", Context.MODE_PRIVATE)
            .getBoolean("SUBSCRIPTION_PLAN_VALUE", false) &&
        AppConfig.adsEnabled
    ) {
        if (AppConfig.canShowInterstitial) {
            showInterstitialDialog(
                activity,
                context,
                ShowInterstitialAdFailOverLambda(activity, context, callback)
            )
        } else {
            callback(true)
        }
    } else {
        callback(true)
    }
}

/**
 * When dialogAdEnabled is off, intent is started directly. Otherwise the intent goes to the banner
 * callback along with the dialog.
 */
fun showAdDialog(
    context: BaseActivity<*>,
    activity: BaseActivity<*>,
    intent: Intent
) {
    // No subscription or ads-enabled check is made here; dialogAdEnabled alone decides between the
    // dialog and a direct start.
    if (AppConfig.dialogAdEnabled) {
        // This is a local dialog, not the top-level one, so only InterstitialDialogLambda holds a
        // reference to it.
        val dialog = Dialog(context)
        val binding: InterstitialDialogBinding =
            InterstitialDialogBinding.inflate(LayoutInflater.from(context))
        // The title feature is requested before setContentView, as the platform requires, and the
        // transparent background lets the layout's own shape show.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The dialog is not cancelable, so back and outside touches leave it open until code
        // dismisses it.
        dialog.setCancelable(false)
        dialog.setContentView(binding.root)
        // The dialog is 90% of the screen width, for example 1080 px gives 972 px. Its height
        // wraps the content.
        context.resources?.displayMetrics?.widthPixels?.times(0.9)?.toInt()
            ?.let { dialog.window?.setLayout(it, WindowManager.LayoutParams.WRAP_CONTENT) }
        Banner.showReactBanner(
            context,
            binding.adView,
            activity,
            binding.loading.loadingRoot,
            InterstitialDialogLambda(
                dialog,
                context,
                intent
            )
        )
        // show() may throw if the window can no longer be attached, and any exception is
        // discarded.
        runCatching {
            dialog.show()
        }
    } else {
        context.startActivity(intent)
    }
}

/**
 * Builds and shows the shared ad dialog, then loads the react banner into it. The caller's
 * callback is handed only to InterstitialDialogBannerCallbackLambda. If building the dialog
 * throws, the banner is never requested and the callback is not called from here.
 */
fun showInterstitialDialog(
    activity: Activity,
    context: Context,
    callback: (Boolean) -> Unit
) {
    // Any exception raised while building the dialog, showing it, or starting the banner is
    // discarded.
    runCatching {
        // Assigned to the top-level dialog so the dismiss callbacks can close it.
        dialog = Dialog(context)
        val binding: InterstitialDialogBinding =
            InterstitialDialogBinding.inflate(LayoutInflater.from(context))
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCancelable(false)
        dialog?.setContentView(binding.root)
        context.resources?.displayMetrics?.widthPixels?.times(0.9)?.toInt()
            ?.let { dialog?.window?.setLayout(it, WindowManager.LayoutParams.WRAP_CONTENT) }
        // The dialog is shown before the banner request starts, which is the reverse of the order
        // in showAdDialog and showUpgradeDialog.
        runCatching {
            dialog?.show()
        }
        // The banner is requested after the dialog is already on screen, so the loading view shows
        // inside the dialog while the banner loads.
        Banner.showReactBanner(
            context,
            binding.adView,
            activity,
            binding.loading.loadingRoot,
            InterstitialDialogBannerCallbackLambda(callback)
        )
    }

}

fun showUpgradeDialog(
    activity: FragmentActivity,
    context: FragmentActivity,
    callback: (Boolean) -> Unit
) {
    if (AppConfig.dialogAdEnabled) {
        // Subscribers and a disabled dialog ad both get callback(false), not the true used by the
        // interstitial paths.
        if (!context.getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", Context.MODE_PRIVATE)
                .getBoolean("SUBSCRIPTION_PLAN_VALUE", false)
        ) {
            val dialog = Dialog(context)
            val binding: InterstitialDialogBinding =
                InterstitialDialogBinding.inflate(LayoutInflater.from(context))
            dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)
            dialog.setContentView(binding.root)
            context.resources?.displayMetrics?.widthPixels?.times(0.9)
                ?.toInt()
                ?.let { dialog.window?.setLayout(it, WindowManager.LayoutParams.WRAP_CONTENT) }
            // InterstitialDialogCallbackLambda is the only holder of both the local dialog and the
            // caller's callback.
            Banner.showReactBanner(
                context,
                binding.adView,
                activity,
                binding.loading.loadingRoot,
                InterstitialDialogCallbackLambda(dialog, callback)
            )
            // A failed show is discarded, and the banner request that has already started keeps
            // running.
            runCatching {
                dialog.show()
            }
        } else {
            callback(false)
        }
    } else {
        callback(false)
    }
}

fun showQuickInterstitial(
    activity: BaseActivity<*>,
    context: BaseActivity<*>,
    callback: (Boolean) -> Unit
) {
    // The ad must already be loaded, because nothing here waits for a load.
    if (AppConfig.quickInterstitialAd != null && AppConfig.adsEnabled &&
        !context.getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", Context.MODE_PRIVATE)
            .getBoolean("SUBSCRIPTION_PLAN_VALUE", false) &&
        AppConfig.quickInterstitialEnabled
    ) {
        // The callback is set before show() so that the showed, dismissed and failed events reach
        // QuickInterstitialCallback.
        AppConfig.quickInterstitialAd?.fullScreenContentCallback =
            QuickInterstitialCallback(context, callback)
        // show takes the activity that the ad is displayed over.
        AppConfig.quickInterstitialAd?.show(activity)
    } else {
        // The shared flag is cleared here because no ad is shown on this path.
        AppConfig.isAdShowing = false
        // loadQuickInterstitial repeats its own checks, so this does nothing while an ad is still
        // held or quick interstitials are off.
        loadQuickInterstitial(context)
        callback(true)
    }
}

fun loadQuickInterstitial(context: BaseActivity<*>) {
    // Only an empty slot is refilled, so a held ad is never replaced by a fresh load.
    if (AppConfig.quickInterstitialAd == null &&
        !context.getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", Context.MODE_PRIVATE)
            .getBoolean("SUBSCRIPTION_PLAN_VALUE", false) &&
        AppConfig.quickInterstitialEnabled
    ) {
        // The scope is not tied to any lifecycle, so the load outlives the screen that asked for
        // it.
        CoroutineScope(Dispatchers.Main).launch {
            quickInterstitialLoad(context)
        }
    }
}

fun showRewardedInterstitial(
    activity: BaseActivity<*>,
    context: BaseActivity<*>,
    callback: (Boolean) -> Unit
) {
    // The ad must already be loaded into AppConfig; a null ad falls through to the else branch.
    if (AppConfig.rewardedInterstitialAd != null && AppConfig.rewardedInterstitial &&
        !context.getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", Context.MODE_PRIVATE)
            .getBoolean("SUBSCRIPTION_PLAN_VALUE", false)
    ) {
        AppConfig.rewardedInterstitialAd?.fullScreenContentCallback =
            RewardedInterstitialCallback(context, callback)
        // The reward listener is empty. The caller only hears back through
        // RewardedInterstitialCallback, always with true.
        AppConfig.rewardedInterstitialAd?.show(activity) { }
    } else {
        // The flag is cleared as on the quick path, since nothing is showing.
        AppConfig.isAdShowing = false
        Log.d("AdsInformation", "ad is null.")
        callback(true)
    }
}

fun loadRewardedInterstitial(activity: SplashActivity) {
    // The load starts without checking the subscription flag or rewardedInterstitialEnabled.
    CoroutineScope(Dispatchers.Main).launch {
        // The load is launched on the main dispatcher, and this function returns before the load
        // finishes.
        rewardedInterstitialLoad(activity)
    }
}
