/*
 * Switches the editor into erasing: it gives the eraser button the bg_ad background, shows undo,
 * redo and the eraser sliders, and ignores the shown flag.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import android.view.View

import com.telvinia.wedding.dress.women.photo.editor.R
import utils.NetworkUtils

class RemoveBgEditModeEnabler(private val activity: RemoveBgActivity) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        activity.binding.eraserBtn.setBackgroundResource(R.drawable.bg_ad)
        activity.binding.zoomBtn.setBackgroundColor(activity.getColor(R.color.white))
        activity.binding.flipbtn.setBackgroundColor(activity.getColor(R.color.white))
        NetworkUtils.showView(activity.binding.undoBtn)
        NetworkUtils.showView(activity.binding.redoBtn)
        runCatching {
            activity.editorView?.setErasing(true)
            activity.editorView?.setMODE(1)
            activity.editorView?.invalidate()
            activity.binding.eraserAdjustment.setVisibility(View.VISIBLE)
            // Writing progress fires the offset slider's listener, which calls setOffset(progress
            // - 150) with the same value; with no editor the progress becomes 0.
            activity.binding.offSetSlider.progress = activity.editorView?.getOffset()?.plus(150) ?: 0
        }
    }
}
