/*
 * Acts only on release; down and move keep the interface's empty defaults, so touching alone
 * removes nothing.
 */
package remove

import android.view.MotionEvent
import com.telvinia.wedding.dress.women.photo.editor.utils.sticker.sticker.StickerView
import sticker.StickerIcon

/** The remove handle: a tap takes the selected sticker off the view. */
class RemoveClickListener : StickerIcon.Listener {
    override fun onActionUp(view: StickerView, event: MotionEvent) {
        view.removeCurrentSticker()
    }
}
