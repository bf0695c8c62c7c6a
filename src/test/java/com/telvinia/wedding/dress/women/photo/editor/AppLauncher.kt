/*
 * Runs the app through AppHost.launch, then lays out the top screen at the display's size, prints
 * its visible texts, and draws its decor view into a bitmap saved as PNG. Native graphics mode
 * makes the drawing produce real pixels.
 */
package com.telvinia.wedding.dress.women.photo.editor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app under Robolectric as Android would (README: `mvn test -Dtest=AppLauncher`): prints
 * the activity on top and the texts on its screen, and writes target/app-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun start() {
        val top = AppHost.launch()
        val root = top.window.decorView
        val metrics = top.resources.displayMetrics
        // Measured and laid out by hand at exact display sizes, so the drawing has a full-screen
        // size whether or not a layout pass has run.
        root.measure(
            View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        println("Activity on top: ${top.javaClass.name}")
        println("Texts on screen: ${texts(root)}")
        val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, so target/ must already exist for the
        // stream to open.
        val png = File("target/app-screen.png")
        // PNG is lossless, so the quality argument of 100 has no effect.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to ${png.absolutePath}")
    }

    /**
     * Walks depth-first in child order. A view that is not VISIBLE hides its whole subtree, and
     * any TextView subclass, such as a Button, contributes its text.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
