/*
 * Runs one of five UI tasks picked by type, casting activity and ref to what that task needs. Type
 * 0 installs a filter adapter and selects the first filter, 1 binds camera preview and capture
 * once the camera provider future completes, 2 shows an error toast and dismisses a loading
 * dialog, 3 and any other value set a bitmap on a suit or background view. The casts fail with
 * ClassCastException if a caller pairs a type with the wrong objects, so each caller must pass
 * matching arguments.
 */
package listeners

import android.graphics.Bitmap
import android.util.Log
import android.widget.Toast
import adjust.FilterAdapter
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import com.telvinia.wedding.dress.women.photo.editor.activities.CustomCameraActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.FilterAndAdjustmentActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.GalleryActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.SuitEditActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.SuitEditCoupleActivity
import filters.FilterRepository
import ads.LoadingDialog
import utils.NetworkUtils.showToast
import logging.ErrorLogger
import java.util.concurrent.Future

class ActivityTaskRunnable(
    val type: Int,
    val activity: Any,
    val ref: Any,
) : Runnable {
    override fun run() {
    when(type){
        0->{
            with(activity as FilterAndAdjustmentActivity) {
                // ref must be the list of preview bitmaps for the filter thumbnails.
                filterAdapter = FilterAdapter(
                    this, ref as ArrayList<Bitmap>, this,
                    FilterRepository.filterBeans
                )
                binding.options.filterRecycler.adapter = filterAdapter
                // Marks position 0 and fires the listener so the first filter is applied at once.
                filterAdapter?.run {
                    selectedPosition = 0
                    filterBeanList[0].name
                    filterListener.onFilterSelected(0)
                }
            }
        }
        1->{
            val future= activity as Future<*>
            val cameraActivity= ref as CustomCameraActivity
            // Blocks until the provider future completes, so this case should run after the future
            // is done.
            val cameraProvider = future.get() as ProcessCameraProvider
            // Both the back and the front camera must exist; otherwise the activity shows a toast
            // and closes.
            if (cameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) && cameraProvider.hasCamera(
                    CameraSelector.DEFAULT_FRONT_CAMERA
                )
            ) {
                val preview: Preview = Preview.Builder().build()
                preview.setSurfaceProvider(cameraActivity.binding.previewView.surfaceProvider)

                cameraActivity.imageCapture = ImageCapture.Builder().build()

                try {
                    // Clears earlier use cases before binding the preview and capture to the
                    // activity's lifecycle.
                    cameraProvider.unbindAll()
                    cameraProvider.bindToLifecycle(
                        cameraActivity,
                        cameraActivity.cameraSelector, preview,
                        cameraActivity.imageCapture
                    )
                } catch (exception: Exception) {
                    Log.e(
                        cameraActivity.logTag,
                        "Use case binding failed",
                        exception
                    )
                }
            } else {
                showToast(cameraActivity, "Device Camera is not supported!")
                cameraActivity.finish()
            }
        }
        2->{
            with(activity as GalleryActivity) {
                val loadingDialog = ref as LoadingDialog
                // Failures while showing the toast or dismissing the dialog are logged instead of
                // thrown.
                try {
                    Toast.makeText(
                        this,
                        "Something went wrong. Try again!",
                        Toast.LENGTH_LONG
                    ).show()
                    loadingDialog.dismiss()
                }catch (exception: Throwable){
                    ErrorLogger.logError(exception)
                }
            }
        }
        3->{
            with(activity as SuitEditActivity) {
                binding.suits.setImageBitmap(ref as Bitmap)
            }
        }
        else->{
            // Every type other than 0 to 3 ends up here.
            with(activity as SuitEditCoupleActivity) {
                binding.background.setImageBitmap(ref as Bitmap)
            }
        }
    }
    }
}
