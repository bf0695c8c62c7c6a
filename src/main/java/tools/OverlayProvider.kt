package tools

import android.graphics.Bitmap
import filters.OverlayRepository

/** One tile picture per overlay entry, all made from the given placeholder. */
object OverlayProvider {
    fun getOverlays(bitmap: Bitmap): List<Bitmap> =
        OverlayRepository.overlayBeans.map { bitmap }
}
