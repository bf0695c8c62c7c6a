package app.camera

import android.view.View
import androidx.camera.core.ImageCapture
import androidx.core.content.ContextCompat
import com.telvinia.wedding.dress.women.photo.editor.R
import com.telvinia.wedding.dress.women.photo.editor.activities.coupleEditing.CameraFragment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/** Camera screen buttons: mode 0 takes a picture, any other mode toggles the flash. */
class CameraControlsListener(val fragment: CameraFragment, val mode: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // Disabled before capture so repeated taps cannot start overlapping captures;
                // PhotoSaveCallback enables it again when the capture ends.
                fragment.binding.takePictureBtn.isEnabled = false
                fragment.binding.takePictureBtn.isClickable = false
                // Any exception from building the file or starting capture is discarded here.
                val capture = runCatching {
                    val imageCapture = fragment.imageCapture
                    // Until imageCapture is set up, a tap starts no capture.
                    if (imageCapture != null) {
                        // The file name comes from the current time formatted in the default
                        // locale.
                        val photoFile = File(
                            fragment.outputDirectory,
                            SimpleDateFormat(
                                "yy-MM-dd-HH-mm-ss-SSSS",
                                Locale.getDefault()
                            ).format(System.currentTimeMillis()) + ".jpg"
                        )
                        // The callback runs on the main thread, so it can navigate directly.
                        imageCapture.takePicture(
                            ImageCapture.OutputFileOptions.Builder(photoFile).build(),
                            ContextCompat.getMainExecutor(fragment.requireContext()),
                            PhotoSaveCallback(
                                fragment,
                                photoFile
                            )
                        )
                    }
                }
                // No capture was started (no imageCapture yet, or building or starting it threw):
                // the button is enabled again.
                if (capture.isFailure || fragment.imageCapture == null) {
                    fragment.binding.takePictureBtn.isEnabled = true
                    fragment.binding.takePictureBtn.isClickable = true
                }
            }
            else -> {
                // The tag holds the flash state the next click switches to: "1" turns it on, "0" turns it off.
                if (fragment.binding.flashIcon.tag.equals("1")) {
                    // Without imageCapture only the icon and tag switch; a tag other than "1" or
                    // "0" changes nothing.
                    fragment.imageCapture?.flashMode = ImageCapture.FLASH_MODE_ON
                    fragment.binding.flashIcon.setImageResource(R.drawable.ic_flash_on)
                    fragment.binding.flashIcon.tag = "0"
                } else if (fragment.binding.flashIcon.tag.equals("0")) {
                    fragment.imageCapture?.flashMode = ImageCapture.FLASH_MODE_OFF
                    fragment.binding.flashIcon.setImageResource(R.drawable.ic_flash_off)
                    fragment.binding.flashIcon.tag = "1"
                }
            }
        }
    }
}
