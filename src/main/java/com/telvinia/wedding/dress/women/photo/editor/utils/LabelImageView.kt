/*
 * onDraw lets the image draw first, then lays a centred translucent band, sized to the label's
 * lines, over it and writes the lines on the band. The text size is worked out again on every
 * draw.
 */
package com.telvinia.wedding.dress.women.photo.editor.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Placeholder art for an image-only control: the control's content description is shown as a word,
 * white on a dark band, over whatever the control draws, so a user can tell what it does.
 */
class LabelImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
    }
    private val bandPaint = Paint().apply { color = 0xCC000000.toInt() }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Without a content description, only the image is drawn.
        val word = contentDescription?.toString() ?: return
        // One line if it fits at 11sp, else a line a word, shrunk to the widest line.
        val maxSize = 11 * resources.displayMetrics.scaledDensity
        textPaint.textSize = maxSize
        // Keeps 2 pixels free on each side.
        val room = width - 4f
        val lines = if (textPaint.measureText(word) <= room) listOf(word) else word.split(' ')
        val widest = lines.maxOf { textPaint.measureText(it) }
        // Example: with room of 100 and a widest line of 125 pixels, the size is scaled to 0.8 of
        // 11sp.
        if (widest > room) textPaint.textSize = maxSize * room / widest
        val lineHeight = textPaint.fontSpacing
        val top = (height - lineHeight * lines.size) / 2f
        canvas.drawRect(0f, top, width.toFloat(), top + lineHeight * lines.size, bandPaint)
        // ascent is negative, so subtracting it puts the top of line i at top plus i line heights.
        lines.forEachIndexed { i, line ->
            canvas.drawText(line, width / 2f, top + lineHeight * i - textPaint.ascent(), textPaint)
        }
    }
}
