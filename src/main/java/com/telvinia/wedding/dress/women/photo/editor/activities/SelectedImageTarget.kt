package com.telvinia.wedding.dress.women.photo.editor.activities

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import listeners.ImageSetTask
import listeners.ToastTask
import o0.c_2

/**
 * Both callbacks go through runOnUiThread, so the activity's views are touched from the UI thread.
 * The placeholder callback does nothing.
 */
class SelectedImageTarget(
    private val activity: SuitEditCoupleActivity
) : c_2<Bitmap>() {

    override fun b(bitmap: Bitmap) {
        activity.runOnUiThread(ImageSetTask(activity, bitmap, 1))
    }

    override fun f(placeholder: Drawable?) {}

    override fun h(errorDrawable: Drawable?) {
        activity.runOnUiThread(ToastTask(activity, 1))
    }
}
