/*
 * Handles a pick in the suits sheet: the sheet is closed, then the subscription flag decides the
 * path. Subscribers get the picked image loaded at once on an IO coroutine. Others see a
 * non-cancelable unlock dialog whose unlock button passes the item to SuitDialogClickListener and
 * whose close button dismisses it.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import app.binding.ResultUnlockDialogBinding
import listeners.FolderListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.DismissClickListener

class SuitSelectListener(

    private val activity: SuitEditCoupleActivity

) : FolderListener {
    override fun onClick(item: String, isPremium: Boolean) {
        activity.suitsSheetDialog?.dismiss()

        // The flag lives in a preferences file and key both named SUBSCRIPTION_PLAN_VALUE; a
        // missing value counts as not subscribed.
        val isSubscribed =
            activity.getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", 0)
                .getBoolean("SUBSCRIPTION_PLAN_VALUE", false)

        if (!isSubscribed) {

            val dialog = Dialog(activity)

            val dialogBinding =
                ResultUnlockDialogBinding.inflate(LayoutInflater.from(activity))

            dialog.apply{
                // requestFeature must run before setContentView, or Android throws.
                window?.requestFeature(Window.FEATURE_NO_TITLE)

                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                setCancelable(false)
                setContentView(dialogBinding.root)

                var width: Int? = null

                // On a 1080-pixel-wide screen the dialog is 972 pixels wide; if the metrics are
                // missing, the window keeps its default width.
                activity.resources?.displayMetrics?.let { metrics ->
                    width = (metrics.widthPixels * 0.9).toInt()
                }

                width?.let {
                    window?.setLayout(it, ViewGroup.LayoutParams.WRAP_CONTENT)
                }

                try {
                    show()
                } catch (e: Throwable) {
                    // failures are ignored
                }
            }

            // These listeners are attached even if show() failed above.
            val unlockListener =
                SuitDialogClickListener(activity, dialog, item, 1)

            dialogBinding.unlockButton.setOnClickListener(unlockListener)

            dialogBinding.closeButton.setOnClickListener(
                DismissClickListener(dialog, 2)
            )

        } else {

            CoroutineScope(Dispatchers.IO).launch {
                setSelectedImage(activity, item)
            }
        }
    }
}
