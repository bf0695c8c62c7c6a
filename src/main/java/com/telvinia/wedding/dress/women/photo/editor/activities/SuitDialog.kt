/*
 * Opens the photo source sheet on the couple editor unless RootUtil reports a rooted device, in
 * which case only a short toast is shown. All UI work is switched to the main thread, so the
 * function can be called from a background coroutine.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import android.widget.Toast
import com.telvinia.wedding.dress.women.photo.editor.R
import com.telvinia.wedding.dress.women.photo.editor.utils.RootUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun suitDialog(activity: SuitEditCoupleActivity) {
    if (RootUtil.isDeviceRooted()) {
        withContext(Dispatchers.Main) {
            Toast.makeText(
                activity,
                activity.getString(R.string.rooted_device_toast),
                Toast.LENGTH_SHORT
            ).show()
        }
    } else {
        // Setup runs on the main thread. A null photoSheetDialog skips show(), but the button
        // listeners are still attached.
        withContext(Dispatchers.Main) {
            // An exception while showing or binding stops the remaining steps, so a later button
            // listener may stay unattached.
            try {
                activity.photoSheetDialog?.show()

                activity.photoSheetBinding.galleryButton.setOnClickListener(
                    SuitEditCoupleNavClickListener(activity, 0)
                )

                activity.photoSheetBinding.cameraButton.setOnClickListener(
                    SuitEditCoupleClickListener(activity, 0)
                )
            } catch (e: Throwable) {
                // failures are ignored
            }
        }
    }
}
