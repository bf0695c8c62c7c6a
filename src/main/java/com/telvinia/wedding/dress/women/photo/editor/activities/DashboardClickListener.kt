/*
 * Handles the dashboard's drawer and navigation clicks by kind: opening the drawer, starting the
 * edit feature, opening SeeAllActivity, or closing the drawer and opening InAppActivity.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import android.content.Intent
import android.view.Gravity
import android.view.View
import config.AppConfig
import com.telvinia.wedding.dress.women.photo.editor.ads.showInterstitialAd

class DashboardClickListener(private val activity: DashboardActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Gravity.START opens the drawer on the layout-direction start side, the left in
                // left-to-right locales.
                activity.binding.drawerLayout.openDrawer(Gravity.START)
            }

            1 -> {
                // With interstitials off, openFeature runs at once. Otherwise
                // DashboardDrawerEditCallback is handed to the ad call.
                if (AppConfig.interstitialEnabled) {
                    showInterstitialAd(activity, activity, DashboardDrawerEditCallback(activity))
                } else {
                    activity.openFeature(2, activity.cameraWithGallery)
                }
            }

            2 -> {
                val intent = Intent(activity, SeeAllActivity::class.java)
                activity.startActivity(intent)
            }

            else -> {
                // Closing first leaves the drawer shut when the user comes back from
                // InAppActivity; every kind above 2 reaches this branch.
                activity.binding.drawerLayout.closeDrawer(Gravity.START)
                activity.startActivity(Intent(activity, InAppActivity::class.java))
            }
        }
    }
}
