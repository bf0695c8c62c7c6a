/*
 * Dialog listener that dispatches on a. Modes 0 and 1 forward the dialog and pressed index to the
 * target; any other mode calls target as a source callback.
 */
package com.applovin.impl.mediation.debugger

import android.content.DialogInterface
import com.applovin.impl.sdk.b.b
import com.canhub.cropper.CropImageActivity

class c_2(@JvmField val target: Any, @JvmField val a: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // In the callback mode, index 0 maps to CAMERA and every other index maps to GALLERY.
        when (a) {
            0 -> b_2.a(target as b_2, dialog, which)
            1 -> b.c(target as b, dialog, which)
            else -> (target as (CropImageActivity.Source) -> Unit).invoke(
                if (which == 0) CropImageActivity.Source.CAMERA else CropImageActivity.Source.GALLERY)
        }
    }
}
