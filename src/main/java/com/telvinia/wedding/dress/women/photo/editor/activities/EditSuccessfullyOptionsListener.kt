package com.telvinia.wedding.dress.women.photo.editor.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import navigation.NavigationHelper
import config.AppConfig
import analytics.AnalyticsProvider

// One listener for several buttons of the result screen; action tells which button was clicked.
class EditSuccessfullyOptionsListener(val activity: EditSuccessfullyActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.shareToPackage("com.instagram.android")
            }

            1 -> {
                val intent = Intent(activity, DashboardActivity::class.java)
                // The preferences file and the key share one name. A missing key reads as false,
                // so a user with no stored plan counts as not subscribed.
                val sharedPref =
                    activity.getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", Context.MODE_PRIVATE)
                val subPlan = sharedPref.getBoolean("SUBSCRIPTION_PLAN_VALUE", false)
                // The ad route is taken only for users without a plan while the paywall is
                // enabled.
                if (!subPlan && AppConfig.isPaywallEnabled) {
                    NavigationHelper.startWithAd(
                        activity,
                        intent,
                        onCreate8Callback(activity, intent)
                    )
                } else {
                    activity.startActivity(intent)
                    // Finishing removes this screen, so Back from the dashboard does not return to
                    // it.
                    activity.finish()
                }
            }

            2 -> {
                // A logging failure is swallowed, so openAction still runs.
                runCatching {
                    val analytics = AnalyticsProvider.getAnalytics()
                    val bundle = Bundle()
                    bundle.putString("screen_name", "")
                    analytics.logEvent("bridal_Suits_dashboard", bundle)
                }

                activity.openAction(1, activity.featureOne)
            }

            3 -> {
                activity.openAction(3, activity.featureThree)
            }

            4 -> {
                // The image is saved before the gallery opens with galleryPicValue true. The else
                // branch opens it with false and saves nothing.
                activity.saveImage()
                val intent = Intent(activity.applicationContext, GalleryActivity::class.java)
                intent.putExtra("galleryPicValue", true)
                activity.startActivity(intent)
                activity.bottomSheetDialog.dismiss()
            }

            else -> {
                val intent = Intent(activity.applicationContext, GalleryActivity::class.java)
                intent.putExtra("galleryPicValue", false)
                activity.startActivity(intent)
                activity.bottomSheetDialog.dismiss()
            }
        }
    }
}
