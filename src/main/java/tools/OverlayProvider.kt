/*
 * Runs every OverlayRepository entry's name as an effect config at intensity 1f over the same
 * source bitmap, and gives the results in repository order.
 */
package tools

import android.graphics.Bitmap
import filters.OverlayRepository
import org.wysaid.nativePort.CGENativeLibrary

/** One tile picture per overlay entry, each the given placeholder run through the renderer with that entry's config. */
object OverlayProvider {
    fun getOverlays(bitmap: Bitmap): List<Bitmap> =
        OverlayRepository.overlayBeans.map {
            CGENativeLibrary.filterImage_MultipleEffects(bitmap, it.name, 1f)
        }
}
