/*
 * Receives the bitmap of a selected image load and posts the outcome to the activity's UI thread:
 * an ImageSetTask with the bitmap on success, or a ToastTask on failure.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import listeners.ImageSetTask
import listeners.ToastTask
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class SelectedImageTarget(
    private val activity: SuitEditCoupleActivity
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
        activity.runOnUiThread(ImageSetTask(activity, bitmap, 1))
    }

    /**
     * No bitmap is kept here, so clearing has nothing to release.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}

    override fun onLoadFailed(errorDrawable: Drawable?) {
        activity.runOnUiThread(ToastTask(activity, 1))
    }
}
