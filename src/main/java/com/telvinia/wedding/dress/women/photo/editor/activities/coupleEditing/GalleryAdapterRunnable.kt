/*
 * Fills the gallery list with the given images, routing selections to GalleryImageSelectedHandler,
 * then hides the progress bar; since it touches views, it must run on the main thread.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities.coupleEditing

import adjust.ImageListAdapter
import android.view.View
import models.ImageItem

class GalleryAdapterRunnable(private val fragment: GalleryCoupleFragment, private val items: ArrayList<ImageItem>) : Runnable {

    override fun run() {
        fragment.binding.itemList.adapter =  ImageListAdapter(this.items, GalleryImageSelectedHandler(fragment))
        fragment.binding.progressBar.visibility = View.GONE
    }
}
