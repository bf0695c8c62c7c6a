/*
 * Works out the bitmap's size in megabytes and lets the fragment shrink it. It then switches to
 * the main thread to dismiss the dialog and navigate, so navigation sees the final bitmap.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities.coupleEditing

import android.graphics.Bitmap
import ads.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GalleryBitmapScaleTask(
    private val fragment: GalleryCoupleFragment,
    private val bitmap: Bitmap,
    private val dialog: LoadingDialog
) {

    suspend fun run() {
        val megabytes = bitmap.byteCount.toDouble() / 1024 / 1024
        fragment.scaleBitmap(megabytes, bitmap)
        withContext(Dispatchers.Main) {
            GalleryDismissAndNavigateAction(dialog, fragment).run()
        }
    }
}
