/*
 * Routes result-screen clicks to EditSuccessfullyActivity: Instagram sharing, going to the
 * dashboard, opening suit sheets and opening the gallery from the gallery action sheet. For the
 * dashboard it reads the stored subscription flag, and AppConfig decides whether an ad dialog
 * comes first.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.telvinia.wedding.dress.women.photo.editor.ads.showAdDialog
import config.AppConfig
import analytics.AnalyticsProvider

// One listener for several buttons of the result screen; action tells which button was clicked.
class EditSuccessfullyOptionsListener(val activity: EditSuccessfullyActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.createBitmap("com.instagram.android")
            }

            1 -> {
                val intent = Intent(activity, DashboardActivity::class.java)
                val sharedPref =
                    activity.getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", Context.MODE_PRIVATE)
                // The preference file and the key share one name, and a flag that was never
                // written reads as false, so the user counts as unsubscribed.
                val subPlan = sharedPref.getBoolean("SUBSCRIPTION_PLAN_VALUE", false)
                if (!subPlan && AppConfig.isPaywallEnabled) {
                    // The dashboard intent is handed to showAdDialog instead of being started
                    // here.
                    showAdDialog(activity, activity, intent)
                } else {
                    activity.startActivity(intent)
                    // Finishing removes the result screen, so Back from the dashboard does not
                    // return to it.
                    activity.finish()
                }
            }

            2 -> {
                // runCatching keeps an analytics failure from stopping the sheet below from
                // opening.
                runCatching {
                    val analytics = AnalyticsProvider.get()
                    val bundle = Bundle()
                    bundle.putString("screen_name", "")
                    analytics.logEvent("bridal_Suits_dashboard", bundle)
                }

                activity.suitsSheet(1, activity.asianSuitsPath)
            }

            3 -> {
                activity.suitsSheet(3, activity.europeanSuitsPath)
            }

            4 -> {
                // The gallery opens with galleryPicValue true; the else branch opens it with false.
                val intent = Intent(activity.applicationContext, GalleryActivity::class.java)
                intent.putExtra("galleryPicValue", true)
                intent.putExtra("from", "suit")
                activity.startActivity(intent)
                // Both gallery branches close galleryActionSheet only after startActivity is
                // called.
                activity.galleryActionSheet.dismiss()
            }

            else -> {
                val intent = Intent(activity.applicationContext, GalleryActivity::class.java)
                intent.putExtra("galleryPicValue", false)
                activity.startActivity(intent)
                activity.galleryActionSheet.dismiss()
            }
        }
    }
}
