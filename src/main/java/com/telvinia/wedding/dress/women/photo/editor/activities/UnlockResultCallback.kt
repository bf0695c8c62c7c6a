/*
 * A (Boolean) -> Unit callback that dismisses the dialog and then applies the item as the selected
 * image on Dispatchers.IO.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import android.app.Dialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UnlockResultCallback(
    private val dialog: Dialog, private val activity: SuitEditCoupleActivity, private val item: String
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        runCatching {
            dialog.dismiss()
            // If dismiss throws, runCatching skips this launch too.
            CoroutineScope(Dispatchers.IO).launch {
                setSelectedImage(activity, item)
            }
        }
    }
}
