package com.telvinia.wedding.dress.women.photo.editor.activities

import android.view.View
import com.telvinia.wedding.dress.women.photo.editor.utils.AssetLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Mode 0 relaunches the toolbar. Mode 1 selects "man". Other modes dismiss discardDialog.
 */
class SuitEditCoupleSheetClickListener(val activity: SuitEditCoupleActivity, val mode: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                CoroutineScope(Dispatchers.Main).launch {
                    activity.setFlt(activity)
                    activity.showToolbar(true)
                }
            }
            1 -> {
                // The gender must be stored before onGenderSelected runs.
                AssetLoader.selectedGender = "man"
                activity.onGenderSelected()
            }
            else -> {
                activity.discardDialog?.dismiss()
            }
        }
    }
}
