/*
 * Lets implementers handle a two-argument value callback instead of the library's three-argument
 * one.
 */
package sliders

import com.google.android.material.slider.RangeSlider

/** A slider listener that needs only the slider and its new value. */
interface SliderChangeListener : RangeSlider.OnChangeListener {
    fun onValueChange(slider: Any, value: Float)

    /**
     * fromUser is dropped, so value changes made in code reach onValueChange too, and the slider
     * is passed on as Any.
     */
    override fun onValueChange(slider: RangeSlider, value: Float, fromUser: Boolean) {
        onValueChange(slider, value)
    }
}
