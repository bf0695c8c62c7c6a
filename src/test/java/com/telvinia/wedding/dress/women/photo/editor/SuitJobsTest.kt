/*
 * Drives the dressing screen, SuitEditActivity, with native graphics, so pictures are compared
 * pixel by pixel. setUp puts a blue square on a transparent field into AppConfig.selectedBitmap as
 * the photo, and open builds the screen and waits until the photo and the default background are
 * shown. A test then opens a sheet with a button, and sheetGrid finds and lays out the sheet's
 * grid so tap can click its rows. Because the suit list is shuffled, suit checks match a shown
 * pixel against every file of a folder. Paid state comes from subscribe and is removed again, with
 * Glide, after every test.
 */
package com.telvinia.wedding.dress.women.photo.editor

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telvinia.wedding.dress.women.photo.editor.activities.DashboardActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.EditorActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.SuitEditActivity
import config.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import kotlin.math.abs

/** Job 8: dress the photo (SuitEditActivity with its suit and background sheets). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SuitJobsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The eraser's cut-out: a blue square with a transparent border.
        AppConfig.selectedBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.TRANSPARENT)
            for (x in 25 until 75) for (y in 25 until 75) setPixel(x, y, Color.BLUE)
        }
    }

    @After
    fun tearDown() {
        // Removes purchases added by subscribe, so the next test starts as an unpaid user.
        BillingClient.clearTestPurchases()
        Glide.tearDown()
    }

    /**
     * Polls done through AppHost.waitFor, passing this file's limit of 300.
     */
    private fun waitFor(done: () -> Boolean) = AppHost.waitFor(300, done)

    /** A test's own purchase, which the app finds when the dashboard restores purchases. */
    private fun subscribe() {
        // The purchase is added before the dashboard is built, so the dashboard finds it.
        BillingClient.addTestPurchase("remove_one_month")
        Robolectric.buildActivity(DashboardActivity::class.java, Intent(context, DashboardActivity::class.java)).setup()
        // Done once the dashboard has stored the paid flag in SUBSCRIPTION_PLAN_VALUE.
        waitFor {
            context.getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", Context.MODE_PRIVATE).getBoolean("SUBSCRIPTION_PLAN_VALUE", false)
        }
    }

    /** The screen as the eraser's hand-on starts it, with the photo and default background shown. */
    private fun open(): SuitEditActivity {
        val intent = Intent(context, SuitEditActivity::class.java)
        val activity = Robolectric.buildActivity(SuitEditActivity::class.java, intent).setup().get()
        // Both pictures load after setup returns, so the helper waits for both drawables.
        waitFor { activity.binding.finalImage.drawable != null && activity.binding.background.drawable != null }
        return activity
    }

    private fun asset(path: String): Bitmap = context.assets.open(path).use { BitmapFactory.decodeStream(it) }

    /**
     * Assumes the view shows a BitmapDrawable; any other drawable fails the cast.
     */
    private fun shownPixel(view: ImageView, x: Int, y: Int): Int =
        (view.drawable as BitmapDrawable).bitmap.getPixel(x, y)

    /** The grid of the sheet that is showing, laid out so its rows exist. */
    private fun sheetGrid(dialog: Dialog, previous: RecyclerView.Adapter<*>? = null): RecyclerView {
        lateinit var grid: RecyclerView
        waitFor {
            val rv = dialog.findViewById<RecyclerView>(R.id.recyclerViewSticker)
            // Keeps waiting while there is no adapter, while it is still the adapter from before a
            // tab switch, or while it has no rows.
            if (rv?.adapter == null || rv.adapter === previous || rv.adapter!!.itemCount == 0) return@waitFor false
            rv.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            // Lays out a 300 by 800 area so holders for the first rows exist.
            rv.layout(0, 0, 300, 800)
            // Lets the row images (Glide waits for their size) load.
            rv.viewTreeObserver.dispatchOnPreDraw()
            grid = rv
            // Done once row 1 has a holder, since the tests tap rows 0 and 1.
            rv.findViewHolderForAdapterPosition(1) != null
        }
        return grid
    }

    /** The bottom sheet that is showing, once the screen has opened it. */
    private fun latestSheet(): BottomSheetDialog {
        // Sheets open after the click, so this polls until the latest dialog is a showing bottom
        // sheet.
        waitFor { (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.isShowing == true }
        return ShadowDialog.getLatestDialog() as BottomSheetDialog
    }

    private fun tap(grid: RecyclerView, position: Int) {
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun aSuitPickPutsThatSuitOnThePhoto() {
        val activity = open()
        activity.binding.suitBtn.performClick()
        val grid = sheetGrid(latestSheet())
        val holder = grid.findViewHolderForAdapterPosition(0)!!
        // Row 0 is a free suit, so its premium badge is hidden.
        assertEquals(View.GONE, holder.itemView.findViewById<View>(R.id.ic_premium)!!.visibility)
        tap(grid, 0)
        assertShowsASuitOf(activity, "suits/asian")
        // The test expects the shown suit's pixel at 30 by 5 to be fully transparent.
        assertEquals(0, Color.alpha(shownPixel(activity.binding.suits, 30, 5)))
    }

    /** The sheet's list is shuffled: the shown suit is one of the folder's. */
    private fun assertShowsASuitOf(activity: SuitEditActivity, folder: String) {
        waitFor { activity.binding.suits.drawable != null }
        val shown = shownPixel(activity.binding.suits, 30, 60)
        // Passes if any suit file in the folder has the same pixel at 30 by 60 as the shown suit.
        assertTrue(context.assets.list(folder)!!.any { asset("$folder/$it").getPixel(30, 60) == shown })
    }

    @Test
    fun theChosenSuitIsRestoredOnTheNextOpening() {
        // A stored path stands for a suit chosen in an earlier session.
        context.getSharedPreferences("SUITS_PATH", Context.MODE_PRIVATE).edit()
            .putString("SUITS_PATH", "file:///android_asset/suits/arabic/2.png").commit()
        val activity = open()
        waitFor { activity.binding.suits.drawable != null }
        assertEquals(asset("suits/arabic/2.png").getPixel(30, 60), shownPixel(activity.binding.suits, 30, 60))
    }

    @Test
    fun theCategoryTabsOpenTheirFolderAndTintTheTappedOne() {
        val activity = open()
        activity.binding.suitBtn.performClick()
        val sheet = latestSheet()
        // The asian adapter is kept so sheetGrid waits for the european one instead of returning
        // the old grid.
        val asian = sheetGrid(sheet).adapter
        val european = sheet.findViewById<android.widget.TextView>(R.id.europeanBtn)!!
        european.performClick()
        // The tapped tab turns purple_mix and the other one grey.
        assertEquals(context.getColor(R.color.purple_mix), european.currentTextColor)
        assertEquals(context.getColor(R.color.grey), sheet.findViewById<android.widget.TextView>(R.id.asianBtn)!!.currentTextColor)
        val grid = sheetGrid(sheet, asian)
        tap(grid, 0)
        assertShowsASuitOf(activity, "suits/european")
    }

    @Test
    fun aPremiumPickByAnUnpaidUserOpensTheUnlockDialog() {
        val activity = open()
        activity.binding.suitBtn.performClick()
        val grid = sheetGrid(latestSheet())
        // Row 1 is premium, so its badge is visible.
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ic_premium)!!.visibility)
        tap(grid, 1)

        val unlock = ShadowDialog.getLatestDialog()
        assertTrue(unlock.isShowing)
        val watch = unlock.findViewById<View>(R.id.watchAdBtn)
        assertNotNull(watch)
        // Before the unlock the suit is not applied.
        assertNull(activity.binding.suits.drawable)

        // No rewarded ad is filled: the code's own path applies the suit.
        watch!!.performClick()
        waitFor { activity.binding.suits.drawable != null }
        assertFalse(unlock.isShowing)
    }

    @Test
    fun cancelInTheUnlockDialogKeepsTheSuit() {
        val activity = open()
        activity.binding.suitBtn.performClick()
        tap(sheetGrid(latestSheet()), 1)
        val unlock = ShadowDialog.getLatestDialog()
        unlock.findViewById<View>(R.id.cancelBtn)!!.performClick()
        assertFalse(unlock.isShowing)
        // Advances the main looper by two seconds, so a delayed apply would have run; the suit
        // must still be missing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(activity.binding.suits.drawable)
    }

    @Test
    fun aPremiumPickByASubscriberAppliesAtOnce() {
        subscribe()
        val activity = open()
        activity.binding.suitBtn.performClick()
        val sheet = latestSheet()
        val grid = sheetGrid(sheet)
        tap(grid, 1)
        waitFor { activity.binding.suits.drawable != null }
        // A subscriber never sees the unlock dialog: no shown dialog has a watch-ad button.
        assertTrue(ShadowDialog.getShownDialogs().none { it.findViewById<View>(R.id.watchAdBtn) != null })
    }

    /** The centre colour of a row's thumbnail, once loaded. */
    private fun rowColor(grid: RecyclerView, position: Int): Int? {
        // Returns null until the row exists and its thumbnail has loaded as a BitmapDrawable.
        val drawable = grid.findViewHolderForAdapterPosition(position)?.itemView
            ?.findViewById<ImageView>(R.id.sticker)?.drawable as? BitmapDrawable ?: return null
        return drawable.bitmap.let { it.getPixel(it.width / 2, it.height / 2) }
    }

    /** Same colour up to the small differences of two WebP decoders. */
    private fun close(a: Int, b: Int): Boolean =
        listOf(Color::red, Color::green, Color::blue).all { abs(it(a) - it(b)) <= 6 }

    @Test
    fun aBackgroundPickChangesTheBackground() {
        val activity = open()
        // The default background is read from its asset file and compared at pixel 5 by 5.
        val default = asset("background/9.webp").getPixel(5, 5)
        assertTrue(close(default, shownPixel(activity.binding.background, 5, 5)))

        activity.binding.bgBtn.performClick()
        val grid = sheetGrid(latestSheet())
        val rows = grid.adapter!!.itemCount
        // One row for each file in the background folder.
        assertEquals(context.assets.list("background")!!.size, rows)
        // Pre-draw is dispatched on every poll so the row images, which wait for their size, keep
        // loading.
        waitFor { grid.viewTreeObserver.dispatchOnPreDraw(); (0 until rows).all { rowColor(grid, it) != null } }
        // Picks the first row whose colour clearly differs from the default, so the change can be
        // seen; first throws if every row matches.
        val position = (0 until rows).first { !close(rowColor(grid, it)!!, default) }
        val picked = rowColor(grid, position)!!
        tap(grid, position)
        // Done once the shown background matches the tapped row's colour.
        waitFor { close(shownPixel(activity.binding.background, 5, 5), picked) }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun nextHandsTheComposedPictureToTheEditor() {
        val activity = open()
        activity.binding.nextBtn.performClick()
        var started: Intent? = null
        waitFor {
            val next = shadowOf(activity).nextStartedActivity
            // Other screens may be started first; each poll removes one intent, and only the
            // editor's is kept.
            if (next?.component?.className == EditorActivity::class.java.name) started = next
            started != null
        }
        // The editor is told through the "image" extra, set to 1, that a picture is waiting in
        // selectedBitmap.
        assertEquals(1, started!!.getIntExtra("image", 0))
        val composed = AppConfig.selectedBitmap!!
        val frame = activity.binding.mainStickerConstraint
        assertEquals(frame.width, composed.width)
        // The composed picture has the frame's size, not the photo's 100 by 100.
        assertEquals(frame.height, composed.height)
        // A corner shows the default background, the centre the photo.
        assertTrue(close(asset("background/9.webp").getPixel(5, 5), composed.getPixel(1, 1)))
        assertEquals(Color.BLUE, composed.getPixel(composed.width / 2, composed.height / 2))
    }

    @Test
    fun withoutAPhotoTheScreenToastsAndFinishes() {
        AppConfig.selectedBitmap = null
        val activity = Robolectric.buildActivity(SuitEditActivity::class.java, Intent(context, SuitEditActivity::class.java)).setup().get()
        // The screen finishes on its own when there is no photo, so the test waits for it.
        waitFor { activity.isFinishing }
        assertEquals("Please try again", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun backOpensTheDiscardSheetWhoseDiscardLeavesForTheDashboard() {
        val activity = open()
        // Back goes through the dispatcher and opens the discard sheet.
        activity.onBackPressedDispatcher.onBackPressed()
        val sheet = latestSheet()
        assertTrue(sheet.isShowing)
        // Cancel only closes the sheet; the screen stays.
        sheet.findViewById<View>(R.id.cancelBtn)!!.performClick()
        assertFalse(sheet.isShowing)

        // The on-screen back button opens the same sheet again.
        activity.binding.backBtn.performClick()
        val again = latestSheet()
        again.findViewById<View>(R.id.discardBtn)!!.performClick()
        var started: Intent? = null
        waitFor {
            val next = shadowOf(activity).nextStartedActivity
            if (next?.component?.className == DashboardActivity::class.java.name) started = next
            started != null
        }
        // Discard starts the dashboard and closes the dressing screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun nextDrawsTheScreenOnTheMainThread() {
        val activity = open()
        val threads = AppHost.drawingThreads(activity.binding.mainStickerConstraint)
        activity.binding.nextBtn.performClick()
        waitFor { threads.isNotEmpty() }
        // Once next has been clicked, every recorded entry must be the main thread.
        assertEquals(listOf(Looper.getMainLooper().thread), threads.toList())
    }
}
