package com.telvinia.wedding.dress.women.photo.editor.activities

import android.graphics.Bitmap
import listeners.ErrorToastRunnable
import org.wysaid.view.ImageGLSurfaceView

/** The renderer's result: saved off the main thread, or a toast when there is no picture. */
class ResultBitmapCallback(private val activity: FilterAndAdjustmentActivity) :
    ImageGLSurfaceView.QueryResultBitmapCallback {
    override fun get(bitmap: Bitmap?) {
        if (bitmap != null) {
            activity.saveImage(bitmap)
        } else {
            activity.runOnUiThread(ErrorToastRunnable(activity, 0))
        }
    }
}
