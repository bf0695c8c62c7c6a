/*
 * Exercises RemoveBgActivity, whose CutoutView erases parts of the picture in
 * AppConfig.selectedBitmap with a brush drawn above the finger, and DrawingView's flood fill. Each
 * test starts from an opaque 200x200 red picture, so a pixel with alpha 0 was erased and a pixel
 * that is still exactly red was left alone. eraseStroke sets the brush to radius 10 and offset 40
 * through the sliders and draws one stroke along y = 100, which lands on y = 60 of the picture;
 * distanceToStroke measures against that raised segment. The other tests follow the cut-out
 * through undo, redo, flip, the next button that hands it on, and the discard sheet.
 */
package com.telvinia.wedding.dress.women.photo.editor

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.telvinia.wedding.dress.women.photo.editor.activities.DashboardActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.RemoveBgActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.SuitEditActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.SuitEditCoupleActivity
import com.telvinia.wedding.dress.women.photo.editor.utils.CutoutView
import com.telvinia.wedding.dress.women.photo.editor.utils.DrawingView
import com.telvinia.wedding.dress.women.photo.editor.utils.executeTask
import kotlinx.coroutines.runBlocking
import config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import kotlin.math.hypot

/** Job 7: erase the background (RemoveBgActivity with CutoutView). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EraserJobsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppConfig.selectedBitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.RED)
            // Opaque, as a decoded JPEG (a camera photo) is.
            setHasAlpha(false)
        }
    }

    /** Runs the main looper (and gives background threads time) until [done] holds. */
    private fun waitFor(done: () -> Boolean) = AppHost.waitFor(200, done)

    /** The screen as the crop screen starts it, with its cut-out editor built. */
    private fun open(from: String?): RemoveBgActivity {
        val intent = Intent(context, RemoveBgActivity::class.java)
        // "suit" sends Next to the suit screen. Leaving the extra out (null) makes Next go to the
        // couple screen.
        if (from != null) intent.putExtra("from", from)
        val activity = Robolectric.buildActivity(RemoveBgActivity::class.java, intent).setup().get()
        // The elvis binds tighter than the comparison, so this waits until the editor exists and
        // has a positive width.
        waitFor { activity.editorView?.width ?: 0 > 0 }
        return activity
    }

    /** Enters erase mode with brush radius 10 and offset 40, and draws one stroke from (50,100) to (120,100). */
    private fun eraseStroke(activity: RemoveBgActivity): CutoutView {
        activity.binding.eraserBtn.performClick()
        // These slider positions give radius 10 and offset 40, as the first test asserts.
        activity.binding.brushSlider.progress = 8
        activity.binding.offSetSlider.progress = 190
        val editor = activity.editorView!!
        // The stroke runs from x = 50 to 120 along y = 100, passing through the midpoint 85.
        AppHost.touch(editor, MotionEvent.ACTION_DOWN, 50f, 100f)
        AppHost.touch(editor, MotionEvent.ACTION_MOVE, 85f, 100f)
        AppHost.touch(editor, MotionEvent.ACTION_MOVE, 120f, 100f)
        AppHost.touch(editor, MotionEvent.ACTION_UP, 120f, 100f)
        return editor
    }

    /** Distance from the centre of pixel (x, y) to the brushed segment (50,60)-(120,60). */
    private fun distanceToStroke(x: Int, y: Int): Double {
        // The distance is measured from the pixel's centre, hence the 0.5.
        val px = x + 0.5
        val py = y + 0.5
        // Clamping x to 50..120 measures past the ends to the nearest endpoint. For example, pixel
        // (130, 60) has its centre at (130.5, 60.5), clamps to 120 and lies about 10.51 from the
        // stroke, which is in the unchecked band.
        return hypot(px - px.coerceIn(50.0, 120.0), py - 60.0)
    }

    @Test
    fun erasingAStrokeClearsExactlyTheBrushedPixels() {
        val activity = open("suit")
        val editor = eraseStroke(activity)
        assertEquals(10, editor.radius)
        assertEquals(40, editor.offset)

        val result = editor.finalBitmap
        var erased = 0
        // Pixels within 9 must be fully clear and pixels 11 or more away must be untouched red.
        // The band from 9 to 11 is left unchecked, so an anti-aliased brush edge passes.
        for (x in 0 until result.width) for (y in 0 until result.height) {
            val d = distanceToStroke(x, y)
            val alpha = Color.alpha(result.getPixel(x, y))
            if (d <= 9.0) assertEquals("($x,$y) under the brush", 0, alpha)
            if (d >= 11.0) assertEquals("($x,$y) outside the brush", Color.RED, result.getPixel(x, y))
            if (alpha == 0) erased++
        }
        // The finger's own line (40 px below the brush) stays.
        assertEquals(Color.RED, result.getPixel(85, 100))
        // A 70 px segment with radius 10 clears about 70 × 20 + π × 10² ≈ 1714 pixels, hence the
        // range 1500 to 1900.
        assertTrue(erased in 1500..1900)
        // Drawn over a background, the erased band lets it show.
        val over = Bitmap.createBitmap(result.width, result.height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        Canvas(over).drawBitmap(result, 0f, 0f, null)
        assertEquals(Color.BLUE, over.getPixel(85, 60))
    }

    @Test
    fun touchesDoNotEraseOutsideEraseMode() {
        val activity = open("suit")
        val editor = activity.editorView!!
        AppHost.touch(editor, MotionEvent.ACTION_DOWN, 50f, 100f)
        AppHost.touch(editor, MotionEvent.ACTION_UP, 50f, 100f)
        // Without the eraser button the touch is not a brush stroke, so the pixel under the brush
        // position stays red.
        assertEquals(Color.RED, editor.finalBitmap.getPixel(50, 100 - editor.offset))
    }

    @Test
    fun undoRestoresAndRedoReappliesTheStroke() {
        val activity = open("suit")
        val editor = eraseStroke(activity)
        assertEquals(0, Color.alpha(editor.finalBitmap.getPixel(85, 60)))

        activity.binding.undoBtn.performClick()
        // Undo brings back the red at the middle of the stroke.
        assertEquals(Color.RED, editor.finalBitmap.getPixel(85, 60))

        activity.binding.redoBtn.performClick()
        assertEquals(0, Color.alpha(editor.finalBitmap.getPixel(85, 60)))
        // (85, 80) is 20 px from the stroke line, beyond the radius, so redo must not clear it.
        assertEquals(Color.RED, editor.finalBitmap.getPixel(85, 80))
    }

    @Test
    fun flipMirrorsTheCutout() {
        val activity = open("suit")
        val editor = eraseStroke(activity)
        val width = editor.finalBitmap.width
        activity.binding.flipbtn.performClick()
        val flipped = editor.finalBitmap
        assertEquals(width, flipped.width)
        // A left-to-right flip sends x to width − 1 − x. With width 200, stroke pixels 55 and 115
        // on y = 60 land at 144 and 84.
        assertEquals(0, Color.alpha(flipped.getPixel(width - 1 - 55, 60)))
        assertEquals(0, Color.alpha(flipped.getPixel(width - 1 - 115, 60)))
        // (85, 80) lies 20 px below the stroke and (30, 60) lies 20 px before its start, so both
        // stay red after the flip.
        assertEquals(Color.RED, flipped.getPixel(width - 1 - 85, 80))
        assertEquals(Color.RED, flipped.getPixel(width - 1 - 30, 60))
    }

    private fun startedIntent(activity: RemoveBgActivity, target: Class<*>): Intent? {
        val shadow = shadowOf(activity)
        var intent: Intent?
        do {
            intent = shadow.nextStartedActivity
            if (intent?.component?.className == target.name) return intent
        } while (intent != null)
        return null
    }

    @Test
    fun nextHandsTheCutoutToTheSuitScreen() {
        // commit writes synchronously, so the flag is stored before the activity is built.
        context.getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", Context.MODE_PRIVATE).edit()
            .putBoolean("SUBSCRIPTION_PLAN_VALUE", true).commit()
        val activity = open("suit")
        eraseStroke(activity)
        activity.binding.nextBtn.performClick()
        var started: Intent? = null
        // `started ?:` stops the queue being drained again once a match is held; the lambda
        // returns whether one was found.
        waitFor { started = started ?: startedIntent(activity, SuitEditActivity::class.java); started != null }
        val handed = AppConfig.selectedBitmap!!
        // The handed bitmap carries the erased stroke at y = 60 and keeps the finger's line at y =
        // 100.
        assertEquals(0, Color.alpha(handed.getPixel(85, 60)))
        assertEquals(Color.RED, handed.getPixel(85, 100))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun nextGoesToTheCoupleScreenOtherwiseThroughTheAdDialog() {
        val activity = open(null)
        // No stroke is drawn and no "from" extra is set, so this only checks that Next reaches the
        // couple screen and leaves a bitmap in AppConfig.
        activity.binding.nextBtn.performClick()
        var started: Intent? = null
        waitFor { started = started ?: startedIntent(activity, SuitEditCoupleActivity::class.java); started != null }
        assertNotNull(AppConfig.selectedBitmap)
    }

    @Test
    fun backOpensTheDiscardSheetWhoseCancelDismissesAndDiscardLeavesForTheDashboard() {
        val activity = open("suit")
        activity.onBackPressedDispatcher.onBackPressed()
        val sheet = activity.bottomSheetDialog!!
        assertTrue(sheet.isShowing)
        sheet.findViewById<View>(R.id.cancelBtn)!!.performClick()
        assertFalse(sheet.isShowing)
        assertFalse(activity.isFinishing)

        // The back button reopens the same sheet instance that cancel dismissed.
        activity.binding.backBtn.performClick()
        assertTrue(sheet.isShowing)
        sheet.findViewById<View>(R.id.discardBtn)!!.performClick()
        var started: Intent? = null
        waitFor { started = started ?: startedIntent(activity, DashboardActivity::class.java); started != null }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun leavingWithTheDiscardSheetOpenClosesIt() {
        val intent = Intent(context, RemoveBgActivity::class.java).putExtra("from", "suit")
        // The controller is kept so the test can drive the lifecycle after the sheet opens.
        val controller = Robolectric.buildActivity(RemoveBgActivity::class.java, intent).setup()
        controller.get().onBackPressedDispatcher.onBackPressed()
        val sheet = controller.get().bottomSheetDialog!!
        assertTrue(sheet.isShowing)
        // Destroying the activity while the sheet is showing must dismiss it.
        controller.pause().stop().destroy()
        assertFalse(sheet.isShowing)
    }

    /** A fill view over a white 10x6 picture whose pixels [marked] are red, seeded at [seed]. */
    private fun fillView(seed: Point, marked: (Int, Int) -> Boolean): DrawingView {
        val view = DrawingView(context)
        // The view is laid out at the bitmap's own 10x6 size.
        view.layout(0, 0, 10, 6)
        view.bitmap = Bitmap.createBitmap(10, 6, Bitmap.Config.ARGB_8888).apply {
            for (x in 0 until 10) for (y in 0 until 6) setPixel(x, y, if (marked(x, y)) Color.RED else Color.WHITE)
        }
        // seedPoint is where the fill starts.
        view.seedPoint = seed
        return view
    }

    @Test
    fun fillClearsARunAlongTheBottomRowAndNothingBeyondIt() {
        // The seed lies inside a red run on the bottom row, x 2 to 7. Only that run may become
        // transparent; every white pixel, including those above it, must stay white.
        val view = fillView(Point(4, 5)) { x, y -> y == 5 && x in 2..7 }
        // runBlocking holds the test until the fill task finishes.
        runBlocking { executeTask(view.FloodFill(10), view) }
        for (x in 0 until 10) for (y in 0 until 6) {
            val expected = if (y == 5 && x in 2..7) Color.TRANSPARENT else Color.WHITE
            assertEquals("($x,$y)", expected, view.bitmap!!.getPixel(x, y))
        }
        // One fill leaves historyIndex at 0.
        assertEquals(0, view.historyIndex)
    }

    @Test
    fun fillOnAnAlreadyClearedAreaEnds() {
        // Columns 0 to 5 are red and the seed (4, 2) is inside them, so the first fill clears
        // those columns.
        val view = fillView(Point(4, 2)) { x, _ -> x < 6 }
        runBlocking { executeTask(view.FloodFill(10), view) }
        // A second fill seeded where the first one cleared.
        val worker = Thread { runBlocking { executeTask(view.FloodFill(10), view) } }
        worker.isDaemon = true
        worker.start()
        worker.join(10_000)
        assertFalse("the second fill never ends", worker.isAlive)
        // Two fills leave historyIndex at 1, and the white column at x = 6 was never touched.
        assertEquals(1, view.historyIndex)
        assertEquals(Color.WHITE, view.bitmap!!.getPixel(6, 2))
    }
}
