/*
 * Handles a chosen gallery image by showing a loading dialog and starting the load on an IO
 * coroutine. The same dialog is passed down so the last step can dismiss it.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities.coupleEditing

import ads.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class GalleryImageSelectedHandler(
    private val fragment: GalleryCoupleFragment
) : (String) -> Unit {

    override fun invoke(url: String) {
        val activity = fragment.activity
        // Nothing happens if the fragment has no activity.
        if (activity != null) {
            val dialog = LoadingDialog(activity)
            dialog.show()
            runCatching {
                CoroutineScope(Dispatchers.IO).launch {
                    GalleryMoveForwardLoadTask(activity, url, dialog, fragment).run()
                }
            }
        }
    }
}
