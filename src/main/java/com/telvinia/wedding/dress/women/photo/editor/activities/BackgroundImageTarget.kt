/*
 * Takes the result of a background image load and posts it to the UI thread: a bitmap goes to an
 * ActivityTaskRunnable on one activity, and a failure goes to a ToastTask on the other.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import listeners.ActivityTaskRunnable
import listeners.ToastTask
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class BackgroundImageTarget(
    private val activity: SuitEditCoupleActivity,
    private val errorActivity: SuitEditCoupleActivity
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
        activity.runOnUiThread(ActivityTaskRunnable(4, activity, bitmap))
    }

    /**
     * The target keeps no bitmap, so a clear has nothing to release.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}

    override fun onLoadFailed(errorDrawable: Drawable?) {
        activity.runOnUiThread(ToastTask(errorActivity, 0))
    }
}
