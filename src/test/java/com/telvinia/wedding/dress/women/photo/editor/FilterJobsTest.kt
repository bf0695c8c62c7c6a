/*
 * Drives the filter-and-adjust screen under Robolectric with native graphics, checking what its GL
 * renderer is handed when filters, overlays and adjustment sliders are picked, and what save and
 * back do. setUp puts a solid 120 by 80 picture in AppConfig.selectedBitmap before each test.
 * open() starts the screen and waits for the filter list's adapter, and pick() scrolls a list,
 * waits for the row's holder, clicks it and drains the main looper. Save checks read the path the
 * screen stores in shared preferences and inspect the file under the public Pictures folder.
 */
package com.telvinia.wedding.dress.women.photo.editor

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telvinia.wedding.dress.women.photo.editor.activities.DashboardActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.EditSuccessfullyActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.FilterAndAdjustmentActivity
import config.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.wysaid.nativePort.CGENativeLibrary
import org.wysaid.view.ImageGLSurfaceView
import java.io.File
import java.lang.ref.WeakReference
import java.time.Duration

/** Job 10: filter, overlay, adjust and save (FilterAndAdjustmentActivity). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FilterJobsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The editor's composed picture, as its save hands it on.
        AppConfig.selectedBitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).apply {
            // A single colour is enough because the save test only checks the decoded file's type
            // and its 120 by 80 size.
            eraseColor(Color.rgb(200, 120, 60))
        }
    }

    @After
    fun tearDown() {
        // Glide keeps a process-wide instance, so tearing it down stops one test's loads and
        // caches from reaching the next.
        Glide.tearDown()
    }

    private fun waitFor(done: () -> Boolean) = AppHost.waitFor(300, done)

    private fun open(): FilterAndAdjustmentActivity {
        val intent = Intent(context, FilterAndAdjustmentActivity::class.java)
        val activity = Robolectric.buildActivity(FilterAndAdjustmentActivity::class.java, intent).setup().get()
        // Waiting on the adapter means the filter list is built before any test reads the renderer
        // or picks a row.
        waitFor { activity.binding.options.filterRecycler.adapter != null }
        return activity
    }

    /**
     * The !! makes a test fail at once if the editor view has no GL surface.
     */
    private fun renderer(activity: FilterAndAdjustmentActivity): ImageGLSurfaceView =
        activity.binding.photoEditorView.glSurfaceView!!

    private fun pick(list: RecyclerView, position: Int) {
        // Scrolling first lets a row beyond the first screen get a view holder, which stays null
        // until that position is laid out.
        list.scrollToPosition(position)
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Drains queued main-thread work, so the click's effect on the renderer and views is in
        // place for the next assertion.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun pickingAFilterAndAnOverlayHandsTheRendererTheirConfigs() {
        val activity = open()
        val gl = renderer(activity)
        // The list opens on "none", applied at once; no adapter gives "null" in the config.
        assertEquals(" ", gl.filterConfig)
        // A picture is loaded into the renderer as soon as the screen opens.
        assertTrue(gl.imageBitmap != null)

        pick(activity.binding.options.filterRecycler, 2)
        // Position 2 gives a config of two adjust steps, and each step ends with a space.
        assertEquals("@adjust brightness 0.2 @adjust contrast 1.3 ", gl.filterConfig)
        // Filters are applied at half strength.
        assertEquals(0.5f, gl.filterIntensity)
        // Choosing a filter brings the save button into view.
        assertEquals(View.VISIBLE, activity.binding.saveBtn.visibility)

        activity.binding.options.overlay.performClick()
        assertEquals("Overlay", activity.binding.title.text)
        waitFor { activity.binding.options.overlayRecycler.adapter != null }
        pick(activity.binding.options.overlayRecycler, 1)
        // The overlay is appended after the filter's steps as a blend step that names its asset
        // path and a strength of 100.
        assertEquals("@adjust brightness 0.2 @adjust contrast 1.3 @blend sc overlays/overlay_1.png 100", gl.filterConfig)
        // Overlays are applied stronger than filters.
        assertEquals(0.7f, gl.filterIntensity)
        // The screen hands the renderer its texture loader, which reads the overlay from the assets.
        val loader = CGENativeLibrary.getLoadImageCallback()!!
        // An existing asset gives a bitmap, and an unknown path gives null rather than throwing.
        assertNotNull(loader.loadImage("overlays/overlay_1.png", Any()))
        assertNull(loader.loadImage("overlays/missing.png", Any()))

        // Back to the filters: a new filter keeps the chosen overlay.
        activity.binding.options.filter.performClick()
        pick(activity.binding.options.filterRecycler, 1)
        // Position 1 replaces only the filter steps, while the overlay's blend step stays at the
        // end.
        assertEquals("@adjust saturation 0 @blend sc overlays/overlay_1.png 100", gl.filterConfig)
        // The strength drops back to the filter value of 0.5 once a filter is picked again.
        assertEquals(0.5f, gl.filterIntensity)
    }

    @Test
    fun aPictureSetAgainLetsTheEarlierOneGo() {
        val view = open().binding.photoEditorView
        var earlier: Bitmap? = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)
        view.setImageSource(earlier!!)
        // Only a weak reference is kept, so once the view lets the picture go, garbage collection
        // can clear it.
        val held = WeakReference(earlier)
        // Dropping the local reference leaves the view as the only strong holder of the first
        // picture.
        earlier = null
        view.setImageSource(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888))
        // Garbage collection is only requested, so the loop retries up to 20 times with short
        // sleeps and stops early once the reference is cleared.
        repeat(20) { if (held.get() != null) { System.gc(); Thread.sleep(20) } }
        assertNull(held.get())
    }

    @Test
    fun anAdjustmentSliderSetsTheMappedIntensityForItsIndex() {
        val activity = open()
        val gl = renderer(activity)
        val slider = activity.binding.options.seekbarAdjust

        activity.binding.options.adjustment.performClick()
        // Opening the adjustment tab shows its panel.
        assertEquals(View.VISIBLE, activity.binding.options.adjustLayout.visibility)
        // Brightness is selected at once and the slider set to the middle: its peak value, 0.
        assertEquals(50f, slider.values[0])
        assertEquals(0f, gl.filterIntensities[0]!!, 0.0001f)

        // Contrast (index 1) runs 0.1 -> 1 -> 3.
        pick(activity.binding.options.adjustRecycler, 1)
        slider.setValues(75f)
        // Above the middle the slider maps linearly from 1 to 3, so 75 is halfway and gives 2.
        assertEquals(2f, gl.filterIntensities[1]!!, 0.0001f)
        slider.setValues(25f)
        // Below the middle it maps from 0.1 to 1, so 25 is halfway and gives 0.1 + 0.45 = 0.55.
        assertEquals(0.55f, gl.filterIntensities[1]!!, 0.0001f)
        slider.setValues(100f)
        assertEquals(3f, gl.filterIntensities[1]!!, 0.0001f)

        // Exposure (index 4) runs -2 -> 0 -> 2; brightness keeps its own value.
        pick(activity.binding.options.adjustRecycler, 4)
        slider.setValues(0f)
        // A slider value of 0 gives exposure's minimum, -2.
        assertEquals(-2f, gl.filterIntensities[4]!!, 0.0001f)
        // Each index keeps its own slot in filterIntensities, so picking another adjustment leaves
        // index 0 alone.
        assertEquals(0f, gl.filterIntensities[0]!!, 0.0001f)
    }

    @Test
    fun saveWritesAJpegUnderPicturesAndOpensTheResultScreen() {
        val activity = open()
        // Picking a filter first also makes the save button visible.
        pick(activity.binding.options.filterRecycler, 1)

        activity.binding.saveBtn.performClick()
        // Saving finishes after the click returns, so the test polls until the next screen has
        // been started.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }

        assertEquals(EditSuccessfullyActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // The editor finishes itself once it hands over to the result screen.
        assertTrue(activity.isFinishing)
        // The saved picture's location comes back as a URI string, under the IMAGE_PATH key in the
        // preferences file of the same name.
        val path = context.getSharedPreferences("IMAGE_PATH", Context.MODE_PRIVATE).getString("IMAGE_PATH", null)
        assertNotNull(path)
        val file = File(Uri.parse(path).path!!)
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            context.getString(R.string.app_name))
        // Canonical paths are compared, so relative parts or symlinks in either path don't break
        // the check.
        assertEquals(folder.canonicalPath, file.parentFile!!.canonicalPath)
        assertTrue(file.name.matches(Regex("Image_\\d+\\.jpg")))
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // Decoding with inJustDecodeBounds reads only the header, which is enough to learn the
        // MIME type without loading any pixels.
        BitmapFactory.decodeFile(file.path, options)
        assertEquals("image/jpeg", options.outMimeType)
        val saved = BitmapFactory.decodeFile(file.path)
        // The file keeps the 120 by 80 size set in setUp, so the picture is written unscaled.
        assertEquals(120, saved.width)
        assertEquals(80, saved.height)
    }

    @Test
    fun aSaveKeepsEveryEarlierPicture() {
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            context.getString(R.string.app_name))
        // The app's Pictures folder is created first, so the earlier files can be placed before
        // the screen exists.
        folder.mkdirs()
        // Earlier saves under every name a number below 10000 gives.
        for (n in 0 until 10000) File(folder, "Image_$n.jpg").writeText("earlier")
        val activity = open()
        activity.binding.saveBtn.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        // Every earlier file must still hold its own text, so the new save took a name not already
        // in use.
        assertTrue((0 until 10000).all { File(folder, "Image_$it.jpg").readText() == "earlier" })
    }

    @Test
    fun aSubscriberSavesStraightToTheResultScreen() {
        // commit writes the flag synchronously, so the screen sees the subscriber state when it
        // opens.
        context.getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", Context.MODE_PRIVATE).edit()
            .putBoolean("SUBSCRIPTION_PLAN_VALUE", true).commit()
        val activity = open()

        activity.binding.saveBtn.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(EditSuccessfullyActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun backOpensTheDiscardSheetAndDiscardLeavesForTheDashboard() {
        val activity = open()
        // Back goes through the dispatcher, so the screen's registered back callback handles it.
        activity.onBackPressedDispatcher.onBackPressed()
        // The !! fails the test if the back press did not create the sheet.
        val sheet = activity.discardDialog!!
        assertTrue(sheet.isShowing)

        sheet.findViewById<View>(R.id.discardBtn)!!.performClick()
        // Discarding starts the dashboard and finishes the editor.
        assertEquals(DashboardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }
}
