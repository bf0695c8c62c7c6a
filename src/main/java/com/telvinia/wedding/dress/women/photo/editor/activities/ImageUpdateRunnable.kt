/*
 * Delivers a loaded result to a screen. Mode 0 sets a Bitmap as SuitEditActivity's background and
 * mode 1 sets it on the suits view. Any other mode gives GalleryActivity an adapter over an
 * ImageItem list, then hides the progress bar.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import android.graphics.Bitmap
import android.view.View
import java.util.ArrayList
import adjust.ImageListAdapter
import base.BaseActivity
import models.ImageItem

class ImageUpdateRunnable(
    val activity: BaseActivity<*>,
    val item: Any?,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                (activity as SuitEditActivity).binding.background.setImageBitmap(item as Bitmap)
            }
            1 -> {
                (activity as SuitEditActivity).binding.suits.setImageBitmap(item as Bitmap)
            }
            else -> {
                // The bare cast smart-casts activity, so binding below resolves to
                // GalleryActivity's; any other activity type throws ClassCastException.
                activity as GalleryActivity
                @Suppress("UNCHECKED_CAST")
                val images = item as ArrayList<ImageItem>

                // The adapter's GalleryPathHandler is tied to the same activity.
                activity.binding.imagesRecyclerView.adapter = ImageListAdapter(images, GalleryPathHandler(activity))
                activity.binding.imagesProgressbar.visibility = View.GONE
            }
        }
    }
}
