package sticker

import android.graphics.drawable.Drawable

/** A sticker that shows only the remove handle and is placed a third across the view. */
class ZoomSticker(drawable: Drawable) : Sticker(drawable)
