package com.telvinia.wedding.dress.women.photo.editor.activities

import android.content.pm.PackageManager
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.telvinia.wedding.dress.women.photo.editor.R
import com.telvinia.wedding.dress.women.photo.editor.utils.AssetLoader
import utils.NetworkUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * action picks the action once at construction; the same listener class serves several
 * buttons.
 */
class SuitEditCoupleClickListener(private val activity: SuitEditCoupleActivity?, private val action: Int) :
    View.OnClickListener {
    // 0 opens the camera, 1 the background sheet, anything else saves the picture
    override fun onClick(v: View?) {
        when (action) {
            1 -> {
                // The sheet work runs on Dispatchers.IO rather than on the click thread.
                CoroutineScope(Dispatchers.IO).launch {
                    loadBackgroundSheet(activity!!)
                }
            }

            // Request code 123 matches the one CameraFragment handles; only the first entry of
            // NetworkUtils.permissions is checked.
            0 -> {
                activity!!.photoSheetDialog?.dismiss()
                if (ContextCompat.checkSelfPermission(
                        activity,
                        NetworkUtils.permissions[0]
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    activity.navigateTo(R.id.cameraFragment)
                } else ActivityCompat.requestPermissions(activity, NetworkUtils.permissions, 123)
            }

            else -> {
                // With no selected photo nothing is saved; only a toast is shown.
                if (AssetLoader.cachedBitmap == null) {
                    Toast.makeText(activity, "add Photos to save", Toast.LENGTH_SHORT).show()
                } else {
                    // Focus and the handled sticker are cleared, and a redraw requested, on the
                    // click thread before the save coroutine starts on Main, where views are drawn.
                    val binding = activity!!.binding
                    binding.photoEditorView.clearFocus()
                    binding.photoEditorView.setHandlingSticker(null)
                    binding.photoEditorView.showStroke = true
                    binding.photoEditorView.invalidate()
                    CoroutineScope(Dispatchers.Main).launch {
                        saveStickerBitmap(activity)
                    }
                }
            }
        }
    }
}
