/*
 * Receives the outcome of a CameraX capture that the camera screen's shutter started. On failure,
 * it logs the error and enables the shutter again. On success, it turns the saved file into a file
 * URI and opens a crop screen, chosen by the activity's source, with that URI string as the
 * cameraPictureForSticker extra. The camera source opens CropImageActivity; the suit and
 * coupleSuit sources both open CropImageActivityForSuit with a from extra.
 */
package listeners

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import com.telvinia.wedding.dress.women.photo.editor.activities.CropImageActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.CropImageActivityForSuit
import com.telvinia.wedding.dress.women.photo.editor.activities.CustomCameraActivity
import java.io.File

class PhotoSaveCallback(
    val activity: CustomCameraActivity,
    val photoFile: File
) : ImageCapture.OnImageSavedCallback {

    /**
     * A failure is logged and the shutter enabled again; no screen is opened.
     */
    override fun onError(exc: ImageCaptureException) {
        Log.e(activity.logTag, "Photo capture failed: ${exc.message}", exc)
        activity.binding.takePictureBtn.isEnabled = true
        activity.binding.takePictureBtn.isClickable = true
    }

    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        // The URI is built from photoFile, not from output.
        val uri = Uri.fromFile(photoFile)
        // Any other source value, null included, opens nothing and leaves the shutter disabled.
        when (activity.source) {
            "camera" -> {
                // The shutter is enabled again before the crop screen starts, so it can be used
                // when the user comes back to the camera.
                activity.binding.takePictureBtn.isEnabled = true
                activity.binding.takePictureBtn.isClickable = true
                val intent = Intent(activity, CropImageActivity::class.java)
                intent.putExtra("cameraPictureForSticker", uri.toString())
                activity.startActivity(intent)
            }
            "suit" -> {
                activity.binding.takePictureBtn.isEnabled = true
                activity.binding.takePictureBtn.isClickable = true
                val intent = Intent(activity, CropImageActivityForSuit::class.java)
                intent.putExtra("cameraPictureForSticker", uri.toString())
                // The from extra is the only thing that tells the shared suit crop screen which
                // flow started it.
                intent.putExtra("from", "suit")
                activity.startActivity(intent)
            }
            "coupleSuit" -> {
                activity.binding.takePictureBtn.isEnabled = true
                activity.binding.takePictureBtn.isClickable = true
                val intent = Intent(activity, CropImageActivityForSuit::class.java)
                intent.putExtra("cameraPictureForSticker", uri.toString())
                intent.putExtra("from", "coupleSuit")
                activity.startActivity(intent)
            }
        }
    }
}
