/*
 * Ends a gallery pick on the main thread. It closes the loading dialog, publishes the fragment's
 * bitmap through AppConfig, clears the background-removed flag and opens the crop screen.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities.coupleEditing

import androidx.navigation.fragment.findNavController
import app.camera.GalleryToCropCoupleAction
import com.telvinia.wedding.dress.women.photo.editor.activities.SuitEditCoupleActivity
import ads.LoadingDialog
import config.AppConfig

internal class GalleryDismissAndNavigateAction(
    private val dialog: LoadingDialog,
    private val fragment: GalleryCoupleFragment
) {

    /**
     * Any exception is swallowed, and the steps after it are skipped.
     */
    fun run() = runCatching {
        dialog.dismiss()
        AppConfig.selectedBitmap = fragment.currentBitmap
        SuitEditCoupleActivity.isBgRemoved = false
        fragment.findNavController().navigate(GalleryToCropCoupleAction())

    }
}
