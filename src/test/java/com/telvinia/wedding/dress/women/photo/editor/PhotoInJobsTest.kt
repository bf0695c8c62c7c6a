/*
 * Covers getting a picture into the app: the camera screen taking and saving a shot, the gallery
 * listing MediaStore images and picking one, and the two crop screens flipping and cropping before
 * handing on. Pictures move between screens through AppConfig.selectedBitmap, which setUp clears,
 * and through intent extras such as from and galleryPicValue, which choose the next screen. A
 * local ContentProvider registered under the MediaStore authority answers the gallery's queries
 * with the rows a test inserts. startedTo consumes started activities until one goes to the
 * expected class. halves() builds a red-left, blue-right picture, so flips and crops can be
 * checked by sampling pixels near each edge.
 */
package com.telvinia.wedding.dress.women.photo.editor

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import com.telvinia.wedding.dress.women.photo.editor.activities.CropImageActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.CropImageActivityForSuit
import com.telvinia.wedding.dress.women.photo.editor.activities.CustomCameraActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.EditorActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.GalleryActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.RemoveBgActivity
import config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Jobs 4, 5 and 6: take a photo, pick one from the gallery, crop it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoInJobsTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    /** The device's image store as MediaStore answers it: the rows a test puts in. */
    class FakeMediaProvider : ContentProvider() {
        // File paths in insertion order, and each insert's returned id is its 1-based position in
        // this list.
        private val paths = ArrayList<String>()

        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            // Every query returns all rows, whatever the projection, selection or sort, with only
            // the DATA path and DISPLAY_NAME columns.
            val cursor = MatrixCursor(arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME))
            // The display name is the file's own name, taken from its path.
            paths.forEach { cursor.addRow(arrayOf(it, File(it).name)) }
            return cursor
        }

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // Only the DATA value is kept, and null ContentValues fail through the !!.
            paths.add(values!!.getAsString(MediaStore.Images.Media.DATA))
            // The id is the list size after the add, so the first insert gives id 1.
            return ContentUris.withAppendedId(uri, paths.size.toLong())
        }

        // Every URI reports a PNG type, and delete and update change nothing and report zero rows.
        override fun getType(uri: Uri): String = "image/png"
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Before
    fun setUp() {
        // With camera permission granted, the camera screen can set up its capture use case; the
        // one test that needs it missing denies it itself.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        // Clearing the shared bitmap stops a picture from an earlier test from passing for this
        // test's result.
        AppConfig.selectedBitmap = null
    }

    /** Runs the main looper (and gives background threads time) until [done] holds. */
    private fun waitFor(done: () -> Boolean) = AppHost.waitFor(300, done)

    /** The next started activity of [activity] that goes to [target] (others, like the offline screen, are skipped). */
    private fun startedTo(activity: Activity, target: Class<*>): Intent {
        var found: Intent? = null
        waitFor {
            // The inner loop drains the queue of started intents until it finds a match or the
            // queue is empty, and intents to other screens are consumed and lost.
            while (found == null) {
                val next = shadowOf(activity).nextStartedActivity ?: break
                if (next.component?.className == target.name) found = next
            }
            // The outer wait keeps retrying while nothing has matched, since the target may be
            // started later.
            found != null
        }
        // Fails with a null-pointer error if the wait ended without a match.
        return found!!
    }

    /** A picture whose left half is red and right half blue. */
    private fun halves(width: Int = 80, height: Int = 60): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        for (x in 0 until width) for (y in 0 until height) {
            // With the default width of 80, columns 0 to 39 are red and columns 40 to 79 are blue.
            bitmap.setPixel(x, y, if (x < width / 2) Color.RED else Color.BLUE)
        }
        return bitmap
    }

    // ---- Camera -------------------------------------------------------------------------------

    private fun openCamera(from: String): CustomCameraActivity {
        // The from extra decides which crop screen the shot goes to.
        val intent = Intent(context, CustomCameraActivity::class.java).putExtra("from", from)
        val activity = Robolectric.buildActivity(CustomCameraActivity::class.java, intent).setup().get()
        // imageCapture is only set once the camera is bound, so the test waits for it before any
        // shutter click.
        waitFor { activity.imageCapture != null }
        return activity
    }

    private fun shoot(from: String, target: Class<*>): Intent {
        val activity = openCamera(from)
        activity.binding.takePictureBtn.performClick()
        val started = startedTo(activity, target)
        // The saved picture's file URI arrives in the cameraPictureForSticker extra, whichever
        // crop screen is started.
        val saved = File(Uri.parse(started.getStringExtra("cameraPictureForSticker")).path!!)
        assertTrue("photo saved", saved.isFile && saved.length() > 0)
        // The shot is written straight into the activity's outputDirectory.
        assertEquals(activity.outputDirectory, saved.parentFile)
        // The shutter must be enabled again after a successful save.
        assertTrue("shutter enabled again", activity.binding.takePictureBtn.isEnabled)
        return started
    }

    @Test
    fun cameraShotGoesToTheStickerCrop() {
        val started = shoot("camera", CropImageActivity::class.java)
        // A sticker shot does not pass the from extra on to the crop screen.
        assertNull(started.getStringExtra("from"))
    }

    @Test
    fun cameraShotForSuitsGoesToTheSuitCropWithItsSource() {
        assertEquals("suit", shoot("suit", CropImageActivityForSuit::class.java).getStringExtra("from"))
        // Each call opens a new camera screen, and both suit sources reach the same crop screen
        // with their from value unchanged.
        assertEquals("coupleSuit", shoot("coupleSuit", CropImageActivityForSuit::class.java).getStringExtra("from"))
    }

    @Test
    fun cameraBindsPreviewAndCaptureAndSwitchesLensFlashAndCloses() {
        // The camera's banner behind its switch; the switch is put back for the other tests.
        AppConfig.bannerRemoteConfigKey = true
        val activity = openCamera("camera")
        // Resetting right after open means only this screen's setup sees the switch on.
        AppConfig.bannerRemoteConfigKey = false
        // This is the process-wide provider the screen bound to, so its bound selector and use
        // cases can be inspected.
        val provider = ProcessCameraProvider.getInstance(activity).get()
        assertEquals(CameraSelector.DEFAULT_BACK_CAMERA, provider.boundCameraSelector)
        // Two use cases are bound: the preview and the image capture.
        assertEquals(2, provider.boundUseCases.size)

        activity.binding.switchBtn.performClick()
        // The looper is drained so the switch's rebind has run before the selector is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CameraSelector.DEFAULT_FRONT_CAMERA, provider.boundCameraSelector)

        activity.binding.flashIcon.performClick()
        assertEquals(ImageCapture.FLASH_MODE_ON, activity.imageCapture!!.flashMode)
        // The first tap turns flash on and sets the icon's tag to "0", and the second tap turns
        // flash off.
        assertEquals("0", activity.binding.flashIcon.tag)
        activity.binding.flashIcon.performClick()
        assertEquals(ImageCapture.FLASH_MODE_OFF, activity.imageCapture!!.flashMode)

        // The banner's no-fill answer hides its loading view.
        AppHost.settle(1000)
        assertEquals(View.GONE, activity.binding.loading.loadingRoot.visibility)

        activity.binding.closeCameraBtn.performClick()
        // Closing finishes the camera screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun photoFileNameCarriesTheMinutesAndAnUnknownSourceOpensNothing() {
        val activity = openCamera("nowhere")
        activity.binding.takePictureBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val names = activity.outputDirectory.list()!!.toList()
        // Exactly one file is written, so the shot is saved even though no screen follows.
        assertEquals(1, names.size)
        // yy-MM-dd-HH-mm-ss-SSSS: the minutes are part of the name
        assertTrue(names[0], Regex("""\d{2}-\d{2}-\d{2}-\d{2}-\d{2}-\d{2}-\d{4}\.jpg""").matches(names[0]))
        // an unknown source opens nothing and leaves the shutter off
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.binding.takePictureBtn.isEnabled)
    }

    @Test
    fun aFailedCaptureGivesTheShutterBack() {
        val activity = openCamera("camera")
        // A folder that does not exist: the picture can't be written.
        activity.outputDirectory = File(activity.outputDirectory, "missing")
        activity.binding.takePictureBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Even after a failed write, the shutter is enabled again so the user can retry.
        assertTrue(activity.binding.takePictureBtn.isEnabled)
    }

    @Test
    fun aTapBeforeTheCameraIsAllowedGivesTheShutterBack() {
        // No camera permission yet, so no capture use case is set up.
        shadowOf(context).denyPermissions(Manifest.permission.CAMERA)
        val intent = Intent(context, CustomCameraActivity::class.java).putExtra("from", "camera")
        val activity = Robolectric.buildActivity(CustomCameraActivity::class.java, intent).setup().get()
        activity.binding.takePictureBtn.performClick()
        assertNull(activity.imageCapture)
        // With no capture use case, the tap still leaves the shutter enabled.
        assertTrue(activity.binding.takePictureBtn.isEnabled)
    }

    // ---- Gallery ------------------------------------------------------------------------------

    /** Puts a red/blue picture file into MediaStore, as the device's camera app would. */
    private fun putImageInMediaStore(): File {
        // Registering under the MediaStore authority routes the screen's queries to the local
        // provider.
        Robolectric.setupContentProvider(FakeMediaProvider::class.java, MediaStore.AUTHORITY)
        val file = File(context.cacheDir, "picked.png")
        // PNG is lossless, so the picked bitmap keeps pure red and blue pixels.
        file.outputStream().use { halves().compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The insert records only the file path, which the provider reports back as DATA.
        context.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply { put(MediaStore.Images.Media.DATA, file.path) },
        )
        return file
    }

    private fun pick(galleryPicValue: Boolean, from: String?, target: Class<*>): Intent {
        putImageInMediaStore()
        val intent = Intent(context, GalleryActivity::class.java).putExtra("galleryPicValue", galleryPicValue)
        if (from != null) intent.putExtra("from", from)
        val activity = Robolectric.buildActivity(GalleryActivity::class.java, intent).setup().get()
        val grid = activity.binding.imagesRecyclerView
        // The grid fills after loading ends, and the test waits until it lists exactly the one
        // inserted picture.
        waitFor { grid.adapter?.itemCount == 1 }
        // The spinner is hidden once loading has ended.
        assertEquals(View.GONE, activity.binding.imagesProgressbar.visibility)
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        // Measuring and laying out the grid at 1080 by 1920 gives position 0 a view holder to
        // click.
        grid.layout(0, 0, 1080, 1920)
        // The click goes to the row's image view, not to the row itself.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rowImg)!!.performClick()
        val started = startedTo(activity, target)
        val bitmap = AppConfig.selectedBitmap
        assertNotNull(bitmap)
        assertEquals(80, bitmap!!.width)
        // The pick arrives as the shared bitmap: a width of 80 matches halves(), and pixel (5, 5)
        // lies in the red left half.
        assertEquals(Color.RED, bitmap.getPixel(5, 5))
        return started
    }

    @Test
    fun aGalleryThatCannotBeReadStopsItsSpinnerAndSaysSo() {
        // This switch on the other test class's provider is shared, and the finally block resets
        // it so later tests see a readable store.
        CoupleJobsTest.FakeMediaProvider.denied = true
        try {
            Robolectric.setupContentProvider(CoupleJobsTest.FakeMediaProvider::class.java, MediaStore.AUTHORITY)
            val activity = Robolectric.buildActivity(GalleryActivity::class.java).setup().get()
            waitFor { activity.binding.imagesProgressbar.visibility == View.GONE }
            // When the store can't be read, the spinner stops and this toast is shown.
            assertEquals("Something went wrong. Try again!", ShadowToast.getTextOfLatestToast())
        } finally {
            CoupleJobsTest.FakeMediaProvider.denied = false
        }
    }

    @Test
    @Config(shadows = [CoupleJobsTest.OutOfMemoryBitmap::class])
    fun aPhotoTooLargeToHalveIsKeptAsItIs() {
        val photo = Bitmap.createBitmap(2600, 2600, Bitmap.Config.ARGB_8888)
        val gallery = GalleryActivity()
        // The size argument is the byte count in megabytes: 2600 × 2600 × 4 = 27,040,000 bytes,
        // about 25.8.
        gallery.storeScaledBitmap(photo.byteCount / 1024.0 / 1024.0, photo)
        // assertSame needs the very same object, so no scaled copy replaced the photo.
        assertSame(photo, gallery.selectedBitmap)
    }

    @Test
    fun galleryPickGoesToTheStickerCropWithItsBitmap() {
        val started = pick(false, null, CropImageActivity::class.java)
        // The extra is read with a default of true, so false proves the gallery passed
        // galleryPicValue false on.
        assertFalse(started.getBooleanExtra("galleryPicValue", true))
    }

    @Test
    fun galleryPickForSuitsGoesToTheSuitCropWithItsBitmap() {
        // As the result screen's "next dress" opens the gallery: galleryPicValue true, from suit.
        val started = pick(true, "suit", CropImageActivityForSuit::class.java)
        // The default is false, so this passes only if the gallery set mainGalleryValueBg to true.
        assertTrue(started.getBooleanExtra("mainGalleryValueBg", false))
        assertEquals("suit", started.getStringExtra("from"))
    }

    // ---- Crop ---------------------------------------------------------------------------------

    private fun <T : Activity> openCrop(cls: Class<T>, intent: Intent): T {
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        // Draining the looper runs work the screen posted during setup before a test clicks.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun flippedStickerCropComesOutMirroredAndGoesToTheEditor() {
        AppConfig.selectedBitmap = halves()
        val intent = Intent(context, CropImageActivity::class.java).putExtra("galleryPicValue", true)
        val activity = openCrop(CropImageActivity::class.java, intent)
        activity.binding.flipBtn.performClick()
        // Flipping mirrors the container by setting scaleX to -1.
        assertEquals(-1f, activity.binding.cropContainer.scaleX)
        activity.binding.cropBtn.performClick()

        val started = startedTo(activity, EditorActivity::class.java)
        assertEquals(2, started.getIntExtra("image", 0))
        val cropped = AppConfig.selectedBitmap!!
        assertEquals(Color.BLUE, cropped.getPixel(2, cropped.height / 2))
        // After one flip the left edge (x = 2) is blue and the right edge red, so the crop carries
        // the flip into the pixels, not only the view.
        assertEquals(Color.RED, cropped.getPixel(cropped.width - 3, cropped.height / 2))
    }

    @Test
    fun unflippedCropKeepsItsSides() {
        AppConfig.selectedBitmap = halves()
        val intent = Intent(context, CropImageActivity::class.java).putExtra("galleryPicValue", true)
        val activity = openCrop(CropImageActivity::class.java, intent)
        activity.binding.flipBtn.performClick()
        activity.binding.flipBtn.performClick()
        // Two flips bring scaleX back to 1.
        assertEquals(1f, activity.binding.cropContainer.scaleX)
        activity.binding.cropBtn.performClick()

        startedTo(activity, EditorActivity::class.java)
        val cropped = AppConfig.selectedBitmap!!
        // With no net flip, the left edge stays red.
        assertEquals(Color.RED, cropped.getPixel(2, cropped.height / 2))
    }

    @Test
    fun suitCropHandsItsBitmapToTheEraserWithItsSource() {
        AppConfig.selectedBitmap = halves()
        // As a gallery pick for suits opens it.
        val intent = Intent(context, CropImageActivityForSuit::class.java).putExtra("mainGalleryValueBg", true).putExtra("from", "suit")
        val activity = openCrop(CropImageActivityForSuit::class.java, intent)
        activity.binding.flipBtn.performClick()
        activity.binding.cropBtn.performClick()

        val started = startedTo(activity, RemoveBgActivity::class.java)
        assertEquals("suit", started.getStringExtra("from"))
        // The crop button must end up enabled after the hand-off.
        assertTrue("crop button enabled again", activity.binding.cropBtn.isEnabled)
        val cropped = AppConfig.selectedBitmap!!
        // One flip leaves the left edge blue, as in the sticker crop.
        assertEquals(Color.BLUE, cropped.getPixel(2, cropped.height / 2))
    }
}
