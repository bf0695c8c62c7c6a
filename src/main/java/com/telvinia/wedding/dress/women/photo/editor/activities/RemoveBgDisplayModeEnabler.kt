/*
 * Switches the editor out of erasing into a move-and-zoom state: the zoom button gets the bg_ad
 * background while the other two turn white, undo and redo are hidden, and the shown flag is
 * ignored.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import android.view.View

import com.telvinia.wedding.dress.women.photo.editor.R
import utils.NetworkUtils
import touch.ImageTouchListener

class RemoveBgDisplayModeEnabler(private val activity: RemoveBgActivity) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        activity.binding.eraserBtn.setBackgroundColor(activity.getColor(R.color.white))
        activity.binding.zoomBtn.setBackgroundResource(R.drawable.bg_ad)
        activity.binding.flipbtn.setBackgroundColor(activity.getColor(R.color.white))
        NetworkUtils.hideView(activity.binding.undoBtn)
        NetworkUtils.hideView(activity.binding.redoBtn)
        // The button styling above runs even without an editor; the touch listener and the mode
        // change apply only when editorView exists.
        if (activity.editorView != null) {
            activity.binding.eraserAdjustment.setVisibility(View.GONE)
            activity.editorView?.setErasing(false)
            activity.binding.layMain.setOnTouchListener(ImageTouchListener())
            activity.editorView?.apply {
                setMODE(0)
                invalidate()
            }
        }
    }
}
