/*
 * Routes the dashboard's feature buttons to their screens by the action number given at
 * construction. Action 0 starts the camera screen, and 1 passes through the interstitial gate
 * before the photo feature opens. Action 2 logs an analytics event and then builds the couple
 * suits sheet from a background coroutine. Any other number opens InAppActivity.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import config.AppConfig
import com.telvinia.wedding.dress.women.photo.editor.ads.showInterstitialAd
import analytics.AnalyticsProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// One listener for several dashboard buttons; action tells which button was clicked.
class DashboardFeatureClickListener(val activity: DashboardActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Cleared before the camera screen starts; the flag stays false on this activity
                // after the switch.
                activity.showAds = false
                val intent = Intent(activity, CustomCameraActivity::class.java)
                intent.putExtra("from", "camera")
                activity.startActivity(intent)
                // Null when no camera dialog exists, and then nothing is dismissed.
                activity.cameraDialog?.dismiss()
            }

            1 -> {

                // With ads off the feature opens at once; otherwise opening is left to
                // editPhotoAdCallback, handed to the ad call.
                if (AppConfig.adsEnabled) {
                    // The activity is passed both as the Activity and as the Context. When its
                    // gate is closed, showInterstitialAd calls the callback with true at once, so
                    // the feature still opens.
                    showInterstitialAd(
                        activity,
                        activity,
                        editPhotoAdCallback(activity)
                    )
                } else {
                    activity.openFeature(1, activity.featureSource)
                }

            }

            2 -> {
                // A logging failure is swallowed, so the sheet still opens.
                runCatching {
                    val analytics = AnalyticsProvider.get()
                    val bundle = Bundle()
                    bundle.putString("screen_name", "")
                    analytics.logEvent("couple_Suits_dashboard", bundle)
                }
                // This scope is bound to no lifecycle and is not cancelled when the activity is
                // destroyed.
                CoroutineScope(Dispatchers.IO).launch {
                    // coupleSuitsSheet lists the assets on this IO thread and then switches to the
                    // main thread itself to build the sheet.
                    coupleSuitsSheet(activity)
                }
            }

            else -> {
                // Any action other than 0, 1 or 2 opens InAppActivity.
                activity.startActivity(Intent(activity, InAppActivity::class.java))
            }
        }
    }
}
