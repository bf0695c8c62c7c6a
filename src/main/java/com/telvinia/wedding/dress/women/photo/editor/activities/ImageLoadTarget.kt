package com.telvinia.wedding.dress.women.photo.editor.activities

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import o0.c_2
import listeners.ErrorToastTask
import listeners.ImageSetTask

/**
 * Success and error are both posted on activity's UI thread, but the error toast goes to
 * errorActivity.
 */
class ImageLoadTarget(
    private val activity: SuitEditCoupleActivity,
    private val errorActivity: SuitEditCoupleActivity,
) : c_2<Bitmap>() {

    override fun b(resource: Bitmap) {
        activity.runOnUiThread(ImageSetTask(activity, resource, 0))
    }

    override fun f(drawable: Drawable?) {}

    override fun h(drawable: Drawable?) {
        activity.runOnUiThread(ErrorToastTask(errorActivity, 1))
    }
}
