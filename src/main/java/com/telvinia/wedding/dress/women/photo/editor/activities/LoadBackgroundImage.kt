/*
 * Records a background image's file name and starts a cached bitmap load of it, whose result
 * arrives in BackgroundImageTarget.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.telvinia.wedding.dress.women.photo.editor.utils.AssetLoader

fun loadBackgroundImage(
    imageUrl: String,
    activity: SuitEditCoupleActivity,
    resultActivity: SuitEditCoupleActivity
) {
    try {
        // For example, "a/b/c.png" gives "c.png"; with no slash the index is 0 and the whole
        // string is kept.
        val index = imageUrl.lastIndexOf("/") + 1
        AssetLoader.backgroundName = imageUrl.substring(index)
        val builder = Glide.with(activity).asBitmap()
            .load(Uri.parse(imageUrl))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        // resultActivity gets the bitmap and activity gets the failure toast.
        builder.into(BackgroundImageTarget(resultActivity, activity))
    } catch (e: Throwable) {
        // failures are ignored
    }
}
