/*
 * Applies each FilterRepository entry's name as a multi-effect config at full intensity (1f) to
 * the same source bitmap, and returns the results in repository order.
 */
package tools

import android.graphics.Bitmap
import filters.FilterRepository
import org.wysaid.nativePort.CGENativeLibrary

/** One tile picture per filter entry, each the given placeholder run through the renderer with that entry's config. */
object FilterProvider {
    fun getFilters(bitmap: Bitmap): ArrayList<Bitmap> =
        FilterRepository.filterBeans.mapTo(ArrayList()) {
            CGENativeLibrary.filterImage_MultipleEffects(bitmap, it.name, 1f)
        }
}
