/*
 * A sticker canvas that places two children at its centre: a plain image view holding the source
 * picture, and a GL surface over it that draws the same picture with a filter. Callers give it a
 * picture through setImageSource, which sends it to both children. They change the look through
 * setFilterEffect, which goes only to the surface. Errors during setup or in either call are
 * caught, and the view stays as it was.
 */
package com.telvinia.wedding.dress.women.photo.editor.utils

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.telvinia.wedding.dress.women.photo.editor.R
import com.telvinia.wedding.dress.women.photo.editor.utils.sticker.sticker.StickerView
import org.wysaid.view.ImageGLSurfaceView

/**
 * StickerView holding a CustomImageView2 with a GL filter surface over it. context must be
 * non-null.
 */
class PhotoEditorView2(context: Context?, attributeSet: AttributeSet?) : StickerView(context!!, attributeSet) {
    var imageView: CustomImageView2? = null
    var glSurfaceView: ImageGLSurfaceView? = null
    private val bitmaps = ArrayList<Bitmap>()

    companion object {
        const val DEFAULT_ID = 0
    }

    init {
        try {
            // Id 1 is what the surface's layout rules below refer to when aligning to this view.
            imageView = CustomImageView2(this.context).apply { id = 1 }
            imageView?.adjustViewBounds = true
            imageView?.setBackgroundColor(ContextCompat.getColor(this.context, R.color.white))
            val imageViewParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
            }
            glSurfaceView = ImageGLSurfaceView(this.context, attributeSet).apply { id = 3 }
            glSurfaceView?.visibility = View.VISIBLE
            glSurfaceView?.alpha = 1f
            // Aspect-fit keeps the picture's proportions inside the surface.
            glSurfaceView?.setDisplayMode(ImageGLSurfaceView.DisplayMode.DISPLAY_ASPECT_FIT)
            val glSurfaceViewParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                // Aligning top and bottom to the image view with id 1 gives the surface the
                // picture's height, so the filtered picture lies over the plain one.
                addRule(RelativeLayout.ALIGN_TOP, 1)
                addRule(RelativeLayout.ALIGN_BOTTOM, 1)
            }
            addView(imageView, imageViewParams)
            // Added after the image view, so it comes later in the child order.
            addView(glSurfaceView, glSurfaceViewParams)
        } catch (t: Throwable) {
            // view setup errors are ignored
        }
    }

    fun setFilterEffect(filterName: String?) {
        try {
            // The filter config string is passed on as given, with no checking here.
            glSurfaceView?.setFilterWithConfig(filterName)
        } catch (t: Throwable) {
            // filter errors are ignored
        }
    }

    fun setImageSource(bitmap: Bitmap) {
        try {
            imageView?.setImageBitmap(bitmap)
            // A non-null imageHandler shows the GL surface has been created and can take the
            // bitmap right away.
            if (glSurfaceView?.imageHandler != null) {
                glSurfaceView?.setImageBitmap(bitmap)
            } else {
                // the GL surface is not ready yet, so set the image once it is created
                glSurfaceView?.setSurfaceCreatedCallback { glSurfaceView?.setImageBitmap(bitmap) }
            }
            // Only the bitmap passed in last stays referenced here.
            bitmaps.clear()
            bitmaps.add(bitmap)
        } catch (t: Throwable) {
            // image errors are ignored
        }
    }


}
