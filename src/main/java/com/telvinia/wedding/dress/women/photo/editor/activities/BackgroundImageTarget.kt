package com.telvinia.wedding.dress.women.photo.editor.activities

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import listeners.ActivityTaskRunnable
import listeners.ToastTask
import o0.c_2

/**
 * Both arguments have the same type. The first posts bitmap results, and the second is used for
 * the failure toast.
 */
class BackgroundImageTarget(
    private val activity: SuitEditCoupleActivity,
    private val activity1: SuitEditCoupleActivity
) : c_2<Bitmap>() {

    override fun b(bitmap: Bitmap) {
        activity.runOnUiThread(ActivityTaskRunnable(4, activity, bitmap))
    }

    override fun f(placeholder: Drawable?) {}

    override fun h(errorDrawable: Drawable?) {
        activity.runOnUiThread(ToastTask(activity1, 0))
    }
}
