/*
 * Routes clicks from several screens through one View.OnClickListener: the kind given at
 * construction picks a branch, and that branch casts target to the type it expects, so a
 * mismatched pair throws ClassCastException on click. Depending on the branch, it closes a screen
 * or dialog, starts cropping on a background coroutine, swaps the camera lens, switches a filter
 * tab, or closes a screen after an interstitial.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import android.app.Dialog
import android.view.View
import androidx.camera.core.CameraSelector
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telvinia.wedding.dress.women.photo.editor.ads.showInterstitialAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Any kind not matched by 0 to 6, negatives included, falls to the last branch and needs a
 * PreviewActivity as target.
 */
class ActionClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val activity = target as CropImageActivity
                activity.finish()
            }

            1 -> {
                val activity = target as CropImageActivityForSuit
                // The crop button stays disabled while cropping runs. ActionRunnable kind 0 enables it
                // again.
                activity.binding.cropBtn.isEnabled = false
                CoroutineScope(Dispatchers.IO).launch {
                    activity.cropForSuit()
                }
            }

            2 -> {
                val activity = target as CustomCameraActivity
                // Any selector other than the default back one, the front included, switches to
                // back; startCamera is called after the swap so it reads the new selector.
                activity.cameraSelector = if (activity.cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
                    CameraSelector.DEFAULT_FRONT_CAMERA
                } else {
                    CameraSelector.DEFAULT_BACK_CAMERA
                }
                activity.startCamera()
            }

            3 -> {
                val sheet = target as BottomSheetDialog
                sheet.dismiss()
            }

            4 -> {
                val dialog = target as Dialog
                // A failing dismiss is swallowed, so this click never throws from here.
                runCatching {
                    dialog.dismiss()
                }
            }

            5 -> {
                val activity = target as FilterAndAdjustmentActivity
                activity.selectTab("Overlay")
            }

            6 -> {
                val activity = target as GalleryActivity
                // finish is passed as the ad callback, so the screen closes only when
                // showInterstitialAd invokes it.
                showInterstitialAd(activity, activity) { activity.finish() }
            }

            else -> {
                val activity = target as PreviewActivity
                showInterstitialAd(activity, activity) { activity.finish() }
            }
        }
    }
}
