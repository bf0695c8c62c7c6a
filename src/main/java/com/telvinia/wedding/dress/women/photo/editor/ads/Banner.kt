/*
 * Five public entry points map onto three Remote Config switches and all delegate to show. show
 * checks the switch, the stored subscription flag and the global ads switch. It then either hides
 * the frame or builds a fresh AdView and requests a standard-size banner. The ad listener moves
 * the loaded view into the frame or hides the frame on failure, and only then does the caller's
 * callback run.
 */
package com.telvinia.wedding.dress.women.photo.editor.ads

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.telvinia.wedding.dress.women.photo.editor.R
import config.AppConfig

/**
 * Banners in the screens' ad frames, each kind behind its Remote Config switch. While a banner
 * loads, the frame's loading view shows; a loaded banner replaces it, and with no banner (switch
 * off, subscriber, or no fill) the frame and the loading view are hidden. [callback] hears whether
 * a banner is shown once that is known.
 */
object Banner {
    /**
     * showBannerMax and showBanner read the same switch, as do the two collapse variants, so each
     * pair behaves alike.
     */
    fun showBannerMax(context: Context, frame: FrameLayout, activity: Activity, loading: View, callback: (Boolean) -> Unit = {}) =
        show(context, frame, activity, loading, AppConfig.bannerRemoteConfigKey, callback)

    fun showBanner(context: Context, frame: FrameLayout, activity: Activity, loading: View, callback: (Boolean) -> Unit = {}) =
        show(context, frame, activity, loading, AppConfig.bannerRemoteConfigKey, callback)

    fun collapseBannerShow(context: Context, frame: FrameLayout, activity: Activity, loading: View, callback: (Boolean) -> Unit = {}) =
        show(context, frame, activity, loading, AppConfig.collapsableBannerRemoteConfigKey, callback)

    fun showCollapseBannerAd(context: Context, frame: FrameLayout, activity: Activity, loading: View, callback: (Boolean) -> Unit = {}) =
        show(context, frame, activity, loading, AppConfig.collapsableBannerRemoteConfigKey, callback)

    fun showReactBanner(context: Context, frame: FrameLayout, activity: Activity, loading: View, callback: (Boolean) -> Unit = {}) =
        show(context, frame, activity, loading, AppConfig.reactBannerRemoteConfigKey, callback)

    /**
     * enabled is the switch's value as it stood when the caller made the call.
     */
    private fun show(context: Context, frame: FrameLayout, activity: Activity, loading: View, enabled: Boolean, callback: (Boolean) -> Unit) {
        val subscribed = context.getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", Context.MODE_PRIVATE)
            .getBoolean("SUBSCRIPTION_PLAN_VALUE", false)
        // On this path the callback runs before show returns; on the load path it runs later, from
        // the listener.
        if (!enabled || subscribed || !AppConfig.adsEnabled) {
            frame.visibility = View.GONE
            loading.visibility = View.GONE
            callback(false)
            return
        }
        loading.visibility = View.VISIBLE
        // A new AdView is created on every call, built with the activity rather than the context.
        val adView = AdView(activity)
        adView.setAdSize(AdSize.BANNER)
        adView.setAdUnitId(context.getString(R.string.banner_ad_id))
        adView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                loading.visibility = View.GONE
                // Clearing the frame first stops a repeated call from stacking banners in the same
                // frame.
                frame.removeAllViews()
                frame.addView(adView)
                frame.visibility = View.VISIBLE
                callback(true)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                frame.visibility = View.GONE
                loading.visibility = View.GONE
                callback(false)
            }
        })
        adView.loadAd(AdRequest.Builder().build())
    }
}
