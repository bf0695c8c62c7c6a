/*
 * Drives the dashboard's gallery action sheet and its buttons by kind. The last branch builds a
 * new BottomSheetDialog, stores it and its binding on the activity, fills it with a banner and
 * starts showDialogLoad; kind 0 later dismisses that stored sheet before requesting permissions in
 * the background, while kinds 1 and 2 open the camera feature or go through an interstitial to
 * DashboardSettingsCallback.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import android.view.LayoutInflater
import android.view.View
import app.binding.BottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telvinia.wedding.dress.women.photo.editor.ads.Banner
import com.telvinia.wedding.dress.women.photo.editor.ads.showInterstitialAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DashboardSheetClickListener(private val activity: DashboardActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // The flag is cleared before the request starts, and the dismiss is null-safe in
                // case the sheet was never built.
                activity.permissionsRequested = false
                activity.galleryActionSheet?.dismiss()
                CoroutineScope(Dispatchers.IO).launch {
                    onRequestAllPermissionsClick(activity)
                }
            }

            1 -> {
                activity.openFeature(1, activity.launchCamera)
            }

            2 -> {
                showInterstitialAd(activity, activity, DashboardSettingsCallback(activity))
            }

            else -> {
                // Each click replaces the stored sheet and binding; any failure while building is
                // swallowed and leaves whatever had already been assigned.
                runCatching {
                    activity.galleryActionSheet = BottomSheetDialog(activity)
                    val sheetBinding = BottomSheetBinding.inflate(LayoutInflater.from(activity))
                    activity.galleryActionBottomSheetBinding = sheetBinding
                    activity.galleryActionSheet?.setContentView(sheetBinding.root)

                    activity.galleryActionBottomSheetBinding.let {
                        val adContainer = it.bottomSheetAdFrame
                        val loadingContainer = it.loadingAdNative.loadingRoot
                        Banner.showReactBanner(activity, adContainer, activity, loadingContainer, ShowDialogBannerCallback)
                    }

                    CoroutineScope(Dispatchers.IO).launch {
                        showDialogLoad(activity)
                    }
                }
            }
        }
    }
}
