/*
 * One click listener serves the suit dialogs, the preview grid and the image list. Its untyped
 * host, extra and item fields are cast according to mode, so a caller passing the wrong types gets
 * a ClassCastException on click, not at construction. Modes 0 and 1 unlock a suit behind a
 * rewarded interstitial, mode 2 reports a bundled asset, and other modes check a local image file.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import android.app.Dialog
import android.view.View
import android.widget.Toast
import com.telvinia.wedding.dress.women.photo.editor.ads.showRewardedInterstitial
import adjust.PreviewAdapter
import adjust.ImageListAdapter
import models.ImageItem
import java.io.File

class SuitDialogClickListener : View.OnClickListener {
    val mode: Int
    val host: Any?
    val extra: Any?
    val item: Any?

    constructor(host: Any?, extra: Any?, item: Any?, mode: Int) {
        this.mode = mode
        this.host = host
        this.extra = extra
        this.item = item
    }

    /**
     * This constructor always sets mode 2; a null item makes the click do nothing.
     */
    constructor(item: String?, host: PreviewAdapter, extra: PreviewAdapter.PreviewViewHolder) {
        this.mode = 2
        this.item = item
        this.host = host
        this.extra = extra
    }

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val activity = host as SuitEditActivity
                val dialog = extra as Dialog
                val suit = item as String
                // Dismissing and selecting wait for the rewarded-interstitial callback, and the
                // dialog closes before setSelectedImage runs.
                showRewardedInterstitial(activity, activity) {
                    dialog.dismiss()
                    activity.setSelectedImage(suit)
                }
            }
            1 -> {
                val activity = host as SuitEditCoupleActivity
                val dialog = extra as Dialog
                val suit = item as String
                // The couple screen passes an UnlockResultCallback holding the dialog, activity
                // and suit in place of a lambda.
                showRewardedInterstitial(activity, activity, UnlockResultCallback(dialog, activity, suit))
            }
            2 -> {
                val image = item as String?
                val adapter = host as PreviewAdapter
                val holder = extra as PreviewAdapter.PreviewViewHolder
                if (image != null) {
                    val fileUri = "file:///android_asset/" + adapter.folderName + "/" + image
                    // The second argument is true only while the holder's premium icon is visible.
                    adapter.listener.onClick(
                        fileUri, holder.binding.premiumIcon.visibility == View.VISIBLE
                    )
                }
            }
            else -> {
                val imageItem = host as ImageItem
                val holder = extra as ImageListAdapter.ImageListViewHolder
                val adapter = item as ImageListAdapter
                val originPath = imageItem.path
                val outputPath = imageItem.name

                // The callback fires only when the path exists on disk, and it gets the item's
                // name, not its path; a null name is skipped without a toast.
                if (originPath != null && File(originPath).exists()) {
                    outputPath?.let { adapter.itemClickCallback(it) }
                } else Toast.makeText(
                    holder.itemView.context, "File not found!", Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
