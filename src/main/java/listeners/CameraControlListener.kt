package listeners

import android.view.View
import androidx.camera.core.ImageCapture
import androidx.core.content.ContextCompat
import com.telvinia.wedding.dress.women.photo.editor.R
import com.telvinia.wedding.dress.women.photo.editor.activities.CustomCameraActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Mode 0 takes a photo and any other mode toggles the flash. Both read views through
 * activity.binding.
 */
class CameraControlListener(val activity: CustomCameraActivity, val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val binding = activity.binding
                // The shutter is disabled before capture so repeated taps don't start another
                // takePicture. PhotoSaveCallback re-enables it when the capture ends.
                binding.takePictureBtn.isEnabled = false
                binding.takePictureBtn.isClickable = false
                // Any exception while building the file or starting the capture is swallowed. A
                // null imageCapture starts nothing.
                val capture = runCatching {
                    activity.imageCapture?.let { imageCapture ->
                        // Timestamped JPEG inside the camera output directory
                        val photoFile = File(
                            activity.outputDirectory,
                            SimpleDateFormat("yy-MM-dd-HH-mm-ss-SSSS", Locale.getDefault())
                                .format(System.currentTimeMillis()) + ".jpg"
                        )
                        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()
                        // The callback runs on the main executor, so it can touch views and start
                        // activities directly.
                        imageCapture.takePicture(
                            outputOptions,
                            ContextCompat.getMainExecutor(activity),
                            PhotoSaveCallback(activity, photoFile)
                        )
                    }
                }
                // No capture was started (no imageCapture yet, or building or starting it threw):
                // the shutter is enabled again.
                if (capture.isFailure || activity.imageCapture == null) {
                    binding.takePictureBtn.isEnabled = true
                    binding.takePictureBtn.isClickable = true
                }
            }
            else -> {
                val binding = activity.binding
                // The tag holds the flash state as a string: "1" turns the flash on, "0" turns it
                // off. Any other tag, null included, changes nothing.
                if (binding.flashIcon.tag.equals("1")) {
                    activity.imageCapture?.flashMode = ImageCapture.FLASH_MODE_ON
                    binding.flashIcon.setImageResource(R.drawable.ic_flash_on)
                    binding.flashIcon.tag = "0"
                } else if (binding.flashIcon.tag.equals("0")) {
                    activity.imageCapture?.flashMode = ImageCapture.FLASH_MODE_OFF
                    binding.flashIcon.setImageResource(R.drawable.ic_flash_off)
                    binding.flashIcon.tag = "1"
                }
            }
        }
    }
}
