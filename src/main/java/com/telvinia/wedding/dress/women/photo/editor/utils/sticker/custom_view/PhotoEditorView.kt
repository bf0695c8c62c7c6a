/*
 * Builds a photo editing surface on the sticker layout by adding a full-size background ImageView
 * and a full-width, vertically centred overlay ImageView as children, which the parent's
 * dispatchDraw then covers with stickers.
 */
package com.telvinia.wedding.dress.women.photo.editor.utils.sticker.custom_view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import com.telvinia.wedding.dress.women.photo.editor.utils.sticker.sticker.StickerView

class PhotoEditorView( context: Context, attributeSet: AttributeSet?) : StickerView(context, attributeSet) {
    var backgroundView: ImageView? = null
    var overlayView: ImageView? = null

    init {


        val overlayParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        overlayParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        val backgroundParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )

        backgroundView = ImageView(getContext())
        overlayView = ImageView(getContext())


        backgroundView!!.adjustViewBounds = true


        addView(
            backgroundView,backgroundParams
        )
        // Added after the background, so the overlay draws above it in child order.
        addView(
            overlayView, overlayParams
        )

    }

    fun setBackgroundImage(bitmap: Bitmap) {
        backgroundView?.setImageBitmap(bitmap)
        // Paints white behind the bitmap, which shows through transparent pixels or any area the
        // bitmap leaves uncovered.
        backgroundView?.setBackgroundColor(Color.parseColor("#FFFFFF"))
    }

}
