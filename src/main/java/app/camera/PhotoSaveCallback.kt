/*
 * Receives the result of a CameraX file capture that was started with photoFile as its output.
 * Both outcomes enable the shutter button again. Only success goes further: it sets
 * SuitEditCoupleActivity.isBgRemoved and navigates to the crop screen with photoFile's absolute
 * path.
 */
package app.camera

import android.util.Log
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.navigation.fragment.findNavController
import com.telvinia.wedding.dress.women.photo.editor.activities.SuitEditCoupleActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.coupleEditing.CameraFragment
import java.io.File

class PhotoSaveCallback(
    val fragment: CameraFragment,
    val photoFile: File
) :
    ImageCapture.OnImageSavedCallback {

    override fun onError(exc: ImageCaptureException) {
        // Failure is logged and the shutter taken again; no navigation happens.
        Log.e(fragment.tag, "Photo capture failed: ${exc.message}", exc)
        fragment.binding.takePictureBtn.isEnabled = true
        fragment.binding.takePictureBtn.isClickable = true
    }

    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        fragment.binding.takePictureBtn.isEnabled = true
        fragment.binding.takePictureBtn.isClickable = true
        SuitEditCoupleActivity.isBgRemoved = true
        // The path comes from the File given at construction, not from output, so it names the
        // file the capture was told to write.
        val photoPath = photoFile.absolutePath

        val action = CameraToCropCoupleAction(photoPath)
        fragment.findNavController()
            .navigate(action)
    }
}
