package models

import android.graphics.drawable.Drawable

/**
 * One adjustment: its renderer index, its label and name, and the values the slider maps 0..1
 * onto (start at 0, peak at 0.5, end at 1).
 */
class AdjustItem(
    val index: Int,
    val label: String,
    val name: String,
    val icon: Drawable?,
    val startValue: Float,
    val peakValue: Float,
    val endValue: Float,
) {
    /** The slider position last set for this item. */
    var intensity = defaultValue

    /** The slider position that gives the peak value. */
    val defaultValue get() = 0.5f
}
