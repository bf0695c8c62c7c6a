/*
 * Applies a result to a screen's views on the UI thread, with mode deciding how host and value are
 * cast. Mode 0 sets value as the suit editor's final image, and mode 1 sets it as the editor's
 * background. Other modes wrap value, a list of bitmaps, in a new OverlayAdapter and attach it to
 * the filter screen's overlay list.
 */
package listeners

import adjust.OverlayAdapter
import android.graphics.Bitmap
import base.BaseActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.FilterAndAdjustmentActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.SuitEditActivity
import filters.OverlayRepository

class UiUpdateRunnable(
    val host: BaseActivity<*>,
    val value: Any?,
    val mode: Int
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (mode) {
            0 -> {
                val activity = host as SuitEditActivity
                activity.binding.finalImage.setImageBitmap(value as Bitmap)
            }
            1 -> {
                val activity = host as SuitEditActivity
                activity.binding.background.setImageBitmap(value as Bitmap)
            }
            else -> {
                val activity = host as FilterAndAdjustmentActivity
                // The list cast is unchecked, so a list holding other element types passes here
                // and only fails later, when a bitmap is read from it.
                activity.overlayAdapter = OverlayAdapter(activity, value as List<Bitmap>, activity, OverlayRepository.overlayBeans)
                activity.binding.options.overlayRecycler.adapter = activity.overlayAdapter
            }
        }
    }
}
