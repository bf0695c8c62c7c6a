package tools

import android.graphics.Bitmap
import filters.FilterRepository

/** One tile picture per filter entry, all made from the given placeholder. */
object FilterProvider {
    fun getFilters(bitmap: Bitmap): ArrayList<Bitmap> =
        FilterRepository.filterBeans.mapTo(ArrayList()) { bitmap }
}
