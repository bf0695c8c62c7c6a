package com.telvinia.wedding.dress.women.photo.editor.activities

import android.view.View
import com.telvinia.wedding.dress.women.photo.editor.R
import com.telvinia.wedding.dress.women.photo.editor.ads.showDiscardInterstitialAd
import com.telvinia.wedding.dress.women.photo.editor.utils.AssetLoader
import utils.NetworkUtils.hide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Mode 0 closes the photo sheet and asks for the storage permission, then opens the gallery.
 * Mode 1 is back navigation. Mode 2 selects "woman". Other modes close the discard dialog and
 * finish after the interstitial.
 */
class SuitEditCoupleNavClickListener(val activity: SuitEditCoupleActivity, val mode: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // The dialog is dismissed before the coroutine launches.
                activity.photoSheetDialog?.dismiss()
                CoroutineScope(Dispatchers.Main).launch {
                    onRequestAllPermissionsClick(activity)
                }
            }
            1 -> {
                with(activity) {
                    if (binding.navHostFragment.visibility == View.VISIBLE) {
                        // Inner destinations go back; the camera and gallery screens close the host
                        if (mNavController.currentDestination?.id != R.id.cameraFragment
                            && mNavController.currentDestination?.id != R.id.galleryCoupleFragment
                        ) {
                            mNavController.popBackStack()
                            // Returning skips hiding the host, so it stays visible on inner
                            // screens.
                            return
                        }
                        // This line is reached only from the camera or gallery screen.
                        binding.navHostFragment.hide()
                    }
                    else discardDialog()
                }
            }
            2 -> {
                AssetLoader.selectedGender = "woman"
                activity.suitDialog()
            }
            else -> {
                activity.discardSheetDialog?.dismiss()
                // finish runs only from the ad callback.
                showDiscardInterstitialAd(activity, activity) {
                    activity.finish()
                }
            }
        }
    }
}
