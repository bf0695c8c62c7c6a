/*
 * Asks Glide to decode the chosen image into an ARGB_8888 bitmap and hands the result to
 * GalleryMoveForwardTarget.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities.coupleEditing

import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import ads.LoadingDialog

internal class GalleryMoveForwardLoadTask (
    private val activity: FragmentActivity,
    private val url: String,
    private val dialog: LoadingDialog,
    private val fragment: GalleryCoupleFragment
) {
    fun run() {
        Glide.with(activity).asBitmap().load(url)
            .apply(
                RequestOptions()
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            )
            .into(GalleryMoveForwardTarget(activity, dialog, fragment))
    }
}
