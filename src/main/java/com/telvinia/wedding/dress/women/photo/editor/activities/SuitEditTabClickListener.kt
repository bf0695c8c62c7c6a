package com.telvinia.wedding.dress.women.photo.editor.activities

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Mode 0 opens asianSuitsFolder with 1, and mode 1 opens europeanSuitsFolder with 3. Any other
 * mode opens the background sheet on the main thread.
 */
class SuitEditTabClickListener(val activity: SuitEditActivity, val mode: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                activity.suitsSheet(1, activity.asianSuitsFolder)
            }
            1 -> {
                activity.suitsSheet(3, activity.europeanSuitsFolder)
            }
            else -> {
                // The background sheet opens on the UI thread.
                CoroutineScope(Dispatchers.Main).launch {
                    activity.bgSheet()
                }
            }
        }
    }
}
