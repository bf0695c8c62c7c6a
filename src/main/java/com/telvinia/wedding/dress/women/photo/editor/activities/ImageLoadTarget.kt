/*
 * A Glide target that posts a loaded bitmap to the activity's UI thread as an ImageSetTask. On
 * failure it posts an ErrorToastTask, which is built with the separate errorActivity reference.
 * Clearing the load does nothing.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import listeners.ErrorToastTask
import listeners.ImageSetTask

class ImageLoadTarget(
    private val activity: SuitEditCoupleActivity,
    private val errorActivity: SuitEditCoupleActivity,
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        activity.runOnUiThread(ImageSetTask(activity, resource, 0))
    }

    override fun onLoadCleared(placeholder: Drawable?) {}

    override fun onLoadFailed(errorDrawable: Drawable?) {
        activity.runOnUiThread(ErrorToastTask(errorActivity, 1))
    }
}
