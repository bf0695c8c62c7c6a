package com.telvinia.wedding.dress.women.photo.editor.activities

import android.view.View
import com.telvinia.wedding.dress.women.photo.editor.utils.AssetLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Mode 0 opens the suits sheet. Mode 1 selects "man". Other modes dismiss the discard sheet.
 */
class SuitEditCoupleSheetClickListener(val activity: SuitEditCoupleActivity, val mode: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                CoroutineScope(Dispatchers.Main).launch {
                    SuitsSheetLoader(activity).load()
                }
            }
            1 -> {
                // The gender must be stored before the photo sheet opens.
                AssetLoader.selectedGender = "man"
                activity.suitDialog()
            }
            else -> {
                activity.discardSheetDialog?.dismiss()
            }
        }
    }
}
