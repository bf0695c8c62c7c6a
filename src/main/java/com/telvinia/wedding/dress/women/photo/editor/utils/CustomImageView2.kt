/*
 * An image view whose drawing catches runtime exceptions and out-of-memory errors thrown by the
 * normal draw, so a failed frame is skipped for that pass and does not crash.
 */
package com.telvinia.wedding.dress.women.photo.editor.utils

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class CustomImageView2(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
        } catch (ex: java.lang.RuntimeException) {
            // drawing failures are ignored
        } catch (ex: java.lang.OutOfMemoryError) {
            // drawing failures are ignored
        }
    }
}
