package sticker

import android.graphics.drawable.Drawable

/** A picture sticker; it gets all three handles: remove, zoom and flip. */
class FlipSticker(drawable: Drawable) : Sticker(drawable)
