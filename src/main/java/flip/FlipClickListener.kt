/*
 * Mirrors the selected sticker when its handle is released, and does nothing if no sticker is
 * selected.
 */
package flip

import android.view.MotionEvent
import com.telvinia.wedding.dress.women.photo.editor.utils.sticker.sticker.StickerView
import sticker.StickerIcon

/** The flip handle: a tap mirrors the selected sticker left to right about its centre. */
class FlipClickListener : StickerIcon.Listener {
    override fun onActionUp(view: StickerView, event: MotionEvent) {
        val sticker = view.currentSticker ?: return
        val center = floatArrayOf(sticker.width() / 2f, sticker.height() / 2f)
        // The local centre is mapped into view space first, so scaling x by -1 about it keeps the
        // sticker in place; a 100 by 50 drawable mirrors about its local (50, 25).
        sticker.matrix.mapPoints(center)
        sticker.matrix.postScale(-1f, 1f, center[0], center[1])
        view.invalidate()
    }
}
