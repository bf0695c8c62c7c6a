/*
 * Receives Glide's bitmap for the picked image. On success it stores the bitmap on the fragment
 * and starts scaling on an IO coroutine. On failure it posts BgRemoveRunnable to the UI thread
 * with the loading dialog.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities.coupleEditing

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import ads.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GalleryMoveForwardTarget(
    private val activity: FragmentActivity,
    private val dialog: LoadingDialog,
    private val fragment: GalleryCoupleFragment
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?
    ) {
        // Stored before scaling, so currentBitmap is already set when scaleBitmap returns early on
        // a null scaled copy.
        fragment.currentBitmap = resource
        CoroutineScope(Dispatchers.IO).launch {
            GalleryBitmapScaleTask(fragment, resource, dialog).run()
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {

    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        activity.runOnUiThread(BgRemoveRunnable(activity, dialog))
    }
}
