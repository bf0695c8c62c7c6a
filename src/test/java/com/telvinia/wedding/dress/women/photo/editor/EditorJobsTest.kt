/*
 * Exercises EditorActivity, where the picture in AppConfig.selectedBitmap becomes the background
 * of a PhotoEditorView. Accessories picked from the hair sheet become FlipStickers that can be
 * dragged, zoomed, flipped and removed, and are finally composed into a new picture for
 * FilterAndAdjustmentActivity. setUp stores a 300x300 picture of one flat colour before each test,
 * so that colour in a rendered or saved bitmap comes from the picture and the hair asset's colour
 * comes from a sticker. The geometry helpers map the sticker's box through its matrix to canvas
 * coordinates. The tests press where render has just placed the handles, so a render precedes each
 * handle touch.
 */
package com.telvinia.wedding.dress.women.photo.editor

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telvinia.wedding.dress.women.photo.editor.activities.DashboardActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.EditorActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.FilterAndAdjustmentActivity
import com.telvinia.wedding.dress.women.photo.editor.utils.sticker.custom_view.PhotoEditorView
import config.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import sticker.FlipSticker
import java.time.Duration

/** Job 9: decorate the picture with accessory stickers (EditorActivity and the sticker canvas). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorJobsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The picture's only colour; the save test looks for it to prove the picture survives under
     * the stickers.
     */
    private val pictureColor = Color.rgb(180, 150, 200)
    // The sticker handles' placeholder colours (ic_outline_close, _scale, _flip) and the border.
    private val handleColors = listOf(
        Color.rgb(0xE5, 0x39, 0x35), Color.rgb(0x1E, 0x88, 0xE5), Color.rgb(0x43, 0xA0, 0x47),
        Color.rgb(0x03, 0xA9, 0xF4)
    )

    @Before
    fun setUp() {
        // The crop's picture, handed on as the crop hands it (image=2).
        AppConfig.selectedBitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply {
            eraseColor(pictureColor)
        }
    }

    @After
    fun tearDown() {
        // Glide keeps a process-wide singleton; tearing it down after every test stops one test's
        // loads and caches from reaching the next.
        Glide.tearDown()
    }

    private fun waitFor(done: () -> Boolean) = AppHost.waitFor(300, done)

    private fun open(): EditorActivity {
        // "image" = 2 is the value setUp's comment gives for a picture handed on by the crop; the
        // missing-picture test below uses 1 instead.
        val intent = Intent(context, EditorActivity::class.java).putExtra("image", 2)
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
        // Tests start only once the background view has a drawable, meaning the picture has been
        // loaded onto the canvas.
        waitFor { activity.binding.photoEditorView.backgroundView?.drawable != null }
        return activity
    }

    /** Opens the hair sheet and picks its first entry (assets/hairs/1.png). */
    private fun pickHair(activity: EditorActivity): FlipSticker {
        activity.binding.hairsBtn.performClick()
        waitFor { activity.bottomSheetDialog?.isShowing == true }
        val list = activity.bottomSheetDialog!!.findViewById<RecyclerView>(R.id.recyclerViewSticker)!!
        // The list binds its rows only after the sheet lays it out, so the test waits for row 0
        // before clicking it.
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Picking is complete when the canvas has a current sticker; the cast below fails the test
        // if that sticker is not a FlipSticker.
        waitFor { activity.binding.photoEditorView.currentSticker != null }
        return activity.binding.photoEditorView.currentSticker as FlipSticker
    }

    /** A two-finger event: the first finger at (x0, y0), the second at (x1, y1). */
    private fun touch2(view: View, action: Int, x0: Float, y0: Float, x1: Float, y1: Float) {
        val now = SystemClock.uptimeMillis()
        // Pointer ids 0 and 1 match pointer indexes 0 and 1, so the index in a POINTER_DOWN or
        // POINTER_UP action names the second finger.
        val ids = arrayOf(MotionEvent.PointerProperties().apply { id = 0 }, MotionEvent.PointerProperties().apply { id = 1 })
        val coords = arrayOf(MotionEvent.PointerCoords().apply { x = x0; y = y0 }, MotionEvent.PointerCoords().apply { x = x1; y = y1 })
        // Both times are `now`. The arguments after the coordinates are meta state 0, button state
        // 0, x and y precision 1, device id 0, edge flags 0, source 0 and flags 0.
        val event = MotionEvent.obtain(now, now, action, 2, ids, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
        view.dispatchTouchEvent(event)
        // The event comes from the MotionEvent pool and is returned to it once it has been
        // dispatched.
        event.recycle()
    }

    private fun tap(view: View, x: Float, y: Float) {
        // A tap is a down and an up at the same point with no move in between, so it does not
        // count as a drag.
        AppHost.touch(view, MotionEvent.ACTION_DOWN, x, y)
        AppHost.touch(view, MotionEvent.ACTION_UP, x, y)
    }

    /** A corner of the sticker on the canvas: 0 top left, 1 top right, 2 bottom left, 3 bottom right. */
    private fun corner(sticker: FlipSticker, index: Int): FloatArray {
        val box = FloatArray(8)
        // fillBoxPoints gives the box in the sticker's own coordinates. mapPoints then moves them
        // in place to canvas coordinates, so after a flip index 0 lands on the opposite side of
        // the screen.
        sticker.fillBoxPoints(box)
        sticker.matrix.mapPoints(box)
        return floatArrayOf(box[index * 2], box[index * 2 + 1])
    }

    private fun center(sticker: FlipSticker): FloatArray {
        // The middle of the sticker's own box, mapped like the corners; it stays put under zoom
        // and flip about the centre.
        val point = floatArrayOf(sticker.width() / 2f, sticker.height() / 2f)
        sticker.matrix.mapPoints(point)
        return point
    }

    /** Draws the canvas once, which is where the handles take their places. */
    private fun render(view: PhotoEditorView): Bitmap {
        // The bitmap has the view's laid-out size, so canvas coordinates from corner and center
        // index it directly.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    private fun pixels(bitmap: Bitmap): IntArray {
        val pixels = IntArray(bitmap.width * bitmap.height)
        // Stride equals the width, so the array is row by row with no gaps; callers only search it
        // for colours.
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return pixels
    }

    @Test
    fun pickedAccessoryBecomesAStickerOnTheCanvas() {
        val activity = open()
        val sticker = pickHair(activity)

        val hair = context.assets.open("hairs/1.png").use { BitmapFactory.decodeStream(it) }
        val shown = (sticker.drawable as BitmapDrawable).bitmap
        // One pixel of the decoded first hair asset is compared with the middle of the sticker's
        // bitmap, as evidence that the sticker shows that asset.
        assertEquals(hair.getPixel(100, 100), shown.getPixel(shown.width / 2, shown.height / 2))
        // Picking an entry also closes the sheet.
        assertFalse(activity.bottomSheetDialog!!.isShowing)
        // The sticker is drawn over the picture, where the picture was before.
        val c = center(sticker)
        // Sampling the full render at the sticker's mapped centre shows the sticker is drawn above
        // the background picture.
        assertEquals(hair.getPixel(100, 100), render(activity.binding.photoEditorView).getPixel(c[0].toInt(), c[1].toInt()))
    }

    @Test
    fun dragMovesTheStickerAndItsHandlesZoomFlipAndRemoveIt() {
        val activity = open()
        val canvas = activity.binding.photoEditorView
        val sticker = pickHair(activity)

        // Drag from the middle of the sticker by (40, 25).
        val start = center(sticker)
        AppHost.touch(canvas, MotionEvent.ACTION_DOWN, start[0], start[1])
        // The drag is split into two moves, (20, 10) and then (40, 25); the final position must
        // equal the total offset, not the sum of the two moves.
        AppHost.touch(canvas, MotionEvent.ACTION_MOVE, start[0] + 20, start[1] + 10)
        AppHost.touch(canvas, MotionEvent.ACTION_MOVE, start[0] + 40, start[1] + 25)
        AppHost.touch(canvas, MotionEvent.ACTION_UP, start[0] + 40, start[1] + 25)
        val moved = center(sticker)
        assertEquals(start[0] + 40, moved[0], 0.5f)
        assertEquals(start[1] + 25, moved[1], 0.5f)

        // The zoom handle (bottom right) dragged outwards scales the sticker about its centre.
        render(canvas)
        // Width is measured between the two top corners; this is only positive while the sticker
        // is not mirrored.
        val widthBefore = corner(sticker, 1)[0] - corner(sticker, 0)[0]
        val zoom = corner(sticker, 3)
        AppHost.touch(canvas, MotionEvent.ACTION_DOWN, zoom[0], zoom[1])
        // The release point lies 1.5 times as far from the centre as the zoom corner. For example,
        // with the centre at (150, 150) and the corner at (200, 200) it is (225, 225), so the
        // width should grow by the same factor.
        val out = floatArrayOf(moved[0] + (zoom[0] - moved[0]) * 1.5f, moved[1] + (zoom[1] - moved[1]) * 1.5f)
        AppHost.touch(canvas, MotionEvent.ACTION_MOVE, out[0], out[1])
        AppHost.touch(canvas, MotionEvent.ACTION_UP, out[0], out[1])
        assertEquals(widthBefore * 1.5f, corner(sticker, 1)[0] - corner(sticker, 0)[0], 1f)
        // The centre's x must not move, which shows the scaling is about the centre and not about
        // a corner.
        assertEquals(moved[0], center(sticker)[0], 0.5f)

        // The flip handle (top right) mirrors it left to right: its scale turns negative.
        render(canvas)
        val flip = corner(sticker, 1)
        tap(canvas, flip[0], flip[1])
        val values = FloatArray(9)
        sticker.matrix.getValues(values)
        // A negative x scale in the matrix is what mirroring left to right looks like.
        assertTrue(values[Matrix.MSCALE_X] < 0)
        assertEquals(moved[0], center(sticker)[0], 0.5f)

        // The remove handle (now drawn at the mirrored top left) takes it off the canvas.
        render(canvas)
        val remove = corner(sticker, 0)
        tap(canvas, remove[0], remove[1])
        assertNull(canvas.currentSticker)
        // The colour is read from the removed sticker's own bitmap. Its absence from the whole
        // render means no trace of the sticker is drawn.
        val hairColor = sticker.drawable.let { (it as BitmapDrawable).bitmap.getPixel(100, 100) }
        assertFalse(pixels(render(canvas)).contains(hairColor))
    }

    @Test
    fun afterARemoveATouchWhereItsHandleWasDragsTheStickerBelow() {
        val activity = open()
        val canvas = activity.binding.photoEditorView
        val below = pickHair(activity)
        // The same asset is picked twice, so the second sticker is placed over the first.
        pickHair(activity)
        // The new sticker becomes current; waiting for that ensures the tap below hits the top
        // sticker's handle.
        waitFor { canvas.currentSticker !== below }
        // The second sticker lies on the first; its remove handle takes it off.
        render(canvas)
        // The first sticker's corner is used because both stickers share placement, so it is also
        // where the top sticker's remove handle is drawn.
        val remove = corner(below, 0)
        tap(canvas, remove[0], remove[1])
        assertNull(canvas.currentSticker)

        // Nothing is selected now: a drag starting 20 px inside the first sticker moves it.
        val start = center(below)
        // With nothing selected, a touch 20 px inside that spot no longer hits a handle. It falls
        // on the first sticker, selects it and drags it by (40, 25).
        AppHost.touch(canvas, MotionEvent.ACTION_DOWN, remove[0] + 20, remove[1] + 20)
        AppHost.touch(canvas, MotionEvent.ACTION_MOVE, remove[0] + 60, remove[1] + 45)
        AppHost.touch(canvas, MotionEvent.ACTION_UP, remove[0] + 60, remove[1] + 45)
        assertEquals(below, canvas.currentSticker)
        assertEquals(start[0] + 40, center(below)[0], 0.5f)
    }

    @Test
    fun twoFingersSpreadApartScaleTheSticker() {
        val activity = open()
        val canvas = activity.binding.photoEditorView
        val sticker = pickHair(activity)
        val c = center(sticker)
        val width = corner(sticker, 1)[0] - corner(sticker, 0)[0]

        // Both fingers on the sticker, 60 px apart, then spread to 120 px: twice the size.
        AppHost.touch(canvas, MotionEvent.ACTION_DOWN, c[0] - 30, c[1])
        // ACTION_POINTER_DOWN with pointer index 1 shifted into place marks the second finger
        // going down.
        val secondDown = MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
        touch2(canvas, secondDown, c[0] - 30, c[1], c[0] + 30, c[1])
        // Both fingers move 30 px further out, so the spread goes from 60 to 120 px (a factor of
        // 2) while the midpoint stays at c.
        touch2(canvas, MotionEvent.ACTION_MOVE, c[0] - 60, c[1], c[0] + 60, c[1])
        val secondUp = MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
        touch2(canvas, secondUp, c[0] - 60, c[1], c[0] + 60, c[1])
        AppHost.touch(canvas, MotionEvent.ACTION_UP, c[0] - 60, c[1])

        // Twice the width, with the centre unchanged in both x and y, shows the pinch scales about
        // the sticker's centre.
        assertEquals(width * 2, corner(sticker, 1)[0] - corner(sticker, 0)[0], 1f)
        assertEquals(c[0], center(sticker)[0], 0.5f)
        assertEquals(c[1], center(sticker)[1], 0.5f)
    }

    @Test
    fun saveHandsTheComposedPictureWithoutHandlesToTheFilterScreen() {
        val activity = open()
        val sticker = pickHair(activity)
        val hairColor = (sticker.drawable as BitmapDrawable).bitmap.getPixel(100, 100)
        val c = center(sticker)
        // Handles are showing while the sticker is selected.
        assertTrue(pixels(render(activity.binding.photoEditorView)).any { it in handleColors })
        val picture = AppConfig.selectedBitmap

        activity.binding.saveBtn.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(FilterAndAdjustmentActivity::class.java.name, next.component?.className)
        val saved = AppConfig.selectedBitmap!!
        // Save replaces selectedBitmap with a new bitmap instead of drawing into the old one.
        assertNotSame(picture, saved)
        // The saved picture has the editor view's width, not the 300 px of the original picture,
        // so it is a capture of the canvas.
        assertEquals(activity.binding.photoEditorView.width, saved.width)
        assertEquals(hairColor, saved.getPixel(c[0].toInt(), c[1].toInt()))
        assertTrue(pixels(saved).contains(pictureColor))
        assertFalse(pixels(saved).any { it in handleColors })
        // After saving, the canvas is left locked.
        assertTrue(activity.binding.photoEditorView.locked)
    }

    @Test
    fun saveDrawsTheCanvasOnTheMainThread() {
        val activity = open()
        // The threads the canvas draws on are collected while save runs; the list must contain
        // only the main thread.
        val threads = AppHost.drawingThreads(activity.binding.photoEditorView)
        activity.binding.saveBtn.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(listOf(Looper.getMainLooper().thread), threads.distinct())
    }

    @Test
    fun discardFromTheBackSheetReturnsToTheDashboard() {
        val activity = open()
        // Back and the back button both open the same discard sheet, which is kept in
        // bottomSheetDialog.
        activity.onBackPressedDispatcher.onBackPressed()
        val sheet = activity.bottomSheetDialog!!
        assertTrue(sheet.isShowing)

        sheet.findViewById<View>(R.id.discardBtn)!!.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(DashboardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // Discard starts the dashboard and also finishes the editor.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cancelOnTheDiscardSheetStaysInTheEditor() {
        val activity = open()
        activity.binding.backBtn.performClick()
        val sheet = activity.bottomSheetDialog!!
        sheet.findViewById<View>(R.id.cancelBtn)!!.performClick()
        // The looper is idled so the dismissal posted by cancel has run before the sheet is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isShowing)
        assertNull(shadowOf(activity).peekNextStartedActivity())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun withoutAPictureTheEditorSaysSo() {
        // No picture is stored, so the editor has nothing to load.
        AppConfig.selectedBitmap = null
        val intent = Intent(context, EditorActivity::class.java).putExtra("image", 1)
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        // The toast text is compared exactly, including the missing space after the full stop.
        assertEquals("Something went wrong.Please Try again!", ShadowToast.getTextOfLatestToast())
        assertNull(activity.binding.photoEditorView.backgroundView?.drawable)
    }
}
