/*
 * Turns a slider value into the intensity of the selected adjustment and applies it to the photo
 * editor's surface.
 */
package listeners

import com.telvinia.wedding.dress.women.photo.editor.activities.FilterAndAdjustmentActivity
import sliders.SliderChangeListener

class FilterSliderListener(val editor: FilterAndAdjustmentActivity) : SliderChangeListener {
    override fun onValueChange(slider: Any, value: Float) {
        val selectedItem =
            editor.adjustAdapter?.run {
                adjustItems?.get(selectedPosition)
            }
        selectedItem?.let {
            // Normalizes by the slider maximum; with valueTo 100, a value of 25 gives progress
            // 0.25.
            val progress = value / editor.binding.options.seekbarAdjust.valueTo
            editor.photoEditor?.let { photoEditor ->
                it.intensity = progress
                // maps progress 0..1 onto start -> peak (at 0.5) -> end
                val filterIntensity = (if (progress <= 0) it.startValue else
                    if (progress >= 1) it.endValue else {
                        // Both halves equal peakValue at progress 0.5; with start 0, peak 1 and
                        // end 0, progress 0.25 and 0.75 both give 0.5.
                        if (progress <= 0.5f)
                            it.startValue + (it.peakValue - it.startValue) * progress * 2f
                        else it.endValue + (1f - progress) * (it.peakValue - it.endValue) * 2f
                    })
                // Applies the value to the selected adjustment's index on the surface.
                photoEditor.surfaceView!!.setFilterIntensityForIndex(
                    filterIntensity, it.index, true
                )
            }
        }

    }

}
