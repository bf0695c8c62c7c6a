/*
 * Gets a background bitmap to the editing activity. Any bitmap already held in
 * AssetLoader.cachedBitmap is posted to the UI thread as a BitmapScaleTask. The named background
 * asset is then loaded through Glide and posted the same way, and a Glide failure posts a
 * PermissionPromptTask instead.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import listeners.BitmapScaleTask
import listeners.ErrorToastTask
import listeners.PermissionPromptTask
import com.telvinia.wedding.dress.women.photo.editor.utils.AssetLoader

internal suspend fun loadBackgroundBitmap(activity: SuitEditCoupleActivity) {
    AssetLoader.cachedBitmap?.let { cached ->
        runCatching { cached }
            .onSuccess { activity.runOnUiThread(BitmapScaleTask(it, activity)) }
            .onFailure {
                activity.runOnUiThread(ErrorToastTask(activity, 0))
                activity.finish()
            }
    }

    // This load starts whether or not a cached bitmap was found, and even after finish() was
    // called in the failure branch above.
    Glide.with(activity)
        .asBitmap()
        .load(Uri.parse("file:///android_asset/background/" + AssetLoader.backgroundName))
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                activity.runOnUiThread(BitmapScaleTask(activity, resource))
            }

            override fun onLoadCleared(placeholder: Drawable?) {}

            override fun onLoadFailed(errorDrawable: Drawable?) {
                activity.runOnUiThread(PermissionPromptTask(activity, 2))
            }
        })
}
