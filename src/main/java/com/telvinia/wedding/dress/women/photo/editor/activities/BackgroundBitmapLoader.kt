package com.telvinia.wedding.dress.women.photo.editor.activities

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import com.bumptech.glide.Glide
import listeners.BitmapScaleTask
import listeners.ErrorToastTask
import listeners.PermissionPromptTask
import o0.c_2
import com.telvinia.wedding.dress.women.photo.editor.utils.AssetLoader
import y.f_2

/**
 * Posts any cached bitmap first, and in either case also loads the named background asset through
 * Glide.
 */
internal suspend fun loadBackgroundBitmap(activity: SuitEditCoupleActivity) {
    AssetLoader.cachedBitmap?.let { cached ->
        runCatching { cached }
            .onSuccess { activity.runOnUiThread(BitmapScaleTask(it, activity)) }
            .onFailure {
                activity.runOnUiThread(ErrorToastTask(activity, 0))
                activity.finish()
            }
    }

    Glide.with(activity)
        .asBitmap()
        .load(Uri.parse("file:///android_asset/background/" + AssetLoader.backgroundName))
        .f(f_2.a)
        .into(object : c_2<Bitmap>() {
            override fun b(resource: Bitmap) {
                activity.runOnUiThread(BitmapScaleTask(activity, resource))
            }

            override fun f(drawable: Drawable?) {}

            override fun h(drawable: Drawable?) {
                activity.runOnUiThread(PermissionPromptTask(activity, 2))
            }
        })
}
