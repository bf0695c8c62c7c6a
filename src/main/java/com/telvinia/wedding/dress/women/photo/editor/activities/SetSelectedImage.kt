/*
 * Starts a Glide bitmap load of an image URI string, caching both source and decoded result on
 * disk, and routes the outcome to SelectedImageTarget.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

fun setSelectedImage(activity: SuitEditCoupleActivity, imageUrl: String) {
    try {
        val builder = Glide.with(activity).asBitmap()
            .load(Uri.parse(imageUrl))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        builder.into(SelectedImageTarget(activity))
    } catch (e: Throwable) {
        // failures are ignored
    }
}
