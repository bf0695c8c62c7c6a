/*
 * Holds the view and sticker, and when run calls positionSticker with them and the argument 1.
 */
package sticker

import com.telvinia.wedding.dress.women.photo.editor.utils.sticker.sticker.StickerView

/** Places a sticker added before the view was laid out, once the view runs its posted work. */
class StickerPostRunnable(private val view: StickerView, private val sticker: FlipSticker) : Runnable {
    override fun run() {
        view.positionSticker(sticker, 1)
    }
}
