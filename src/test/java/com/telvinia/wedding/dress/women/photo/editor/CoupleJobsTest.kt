/*
 * Drives SuitEditCoupleActivity through its navigation host under Robolectric with native
 * graphics. The flow is photo sheet, camera or gallery, crop, eraser stroke and next, then the
 * composed canvas. FakeMediaProvider answers the gallery's image queries, and OutOfMemoryBitmap
 * makes scaling fail where a test asks for it. setUp resets the static fields the screens share,
 * grants permissions, saves a suit path and writes the one gallery photo. Every wait goes through
 * AppHost.waitFor, so the helpers must be called in flow order on a freshly opened screen.
 */
package com.telvinia.wedding.dress.women.photo.editor

import android.Manifest
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telvinia.wedding.dress.women.photo.editor.activities.EditorActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.SuitEditCoupleActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.coupleEditing.BgRemoveFragment
import com.telvinia.wedding.dress.women.photo.editor.activities.coupleEditing.CameraFragment
import com.telvinia.wedding.dress.women.photo.editor.activities.coupleEditing.CropCoupleFragment
import com.telvinia.wedding.dress.women.photo.editor.activities.coupleEditing.GalleryCoupleFragment
import com.telvinia.wedding.dress.women.photo.editor.utils.AssetLoader
import config.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNativeBitmap
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.io.OutputStream
import java.io.PrintStream
import java.time.Duration
import java.util.concurrent.CountDownLatch

/** Job 13: couple editing through the navigation host (camera or gallery, crop, erase, canvas). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CoupleJobsTest {
    /**
     * The test application, whose shared preferences and filesDir are the ones the activity uses.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    /** The device's picture store: one photo of the gallery. */
    class FakeMediaProvider : ContentProvider() {
        override fun onCreate() = true
        // Answers every query the same way, ignoring projection, selection and sort order. When
        // denied it throws a SecurityException; otherwise it returns a cursor with the DATA and
        // DISPLAY_NAME columns and one row for galleryPhoto, or no rows when that is null.
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                           selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
            if (denied) throw SecurityException("Permission Denial: reading images") else MatrixCursor(arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME)).apply {
                galleryPhoto?.let { addRow(arrayOf(it.path, it.name)) }
            }
        // Writes change nothing: insert gives no Uri, and delete and update report zero rows.
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

        // Static so tests can set the store's answers before Robolectric creates the provider;
        // setUp resets both for each test.
        companion object {
            var galleryPhoto: File? = null
            /** The store refuses every query, as without the permission to read it. */
            var denied = false
        }
    }

    /** A device whose memory runs out whenever a bitmap is scaled. */
    @Implements(Bitmap::class, callNativeMethodsByDefault = true)
    class OutOfMemoryBitmap : ShadowNativeBitmap() {
        companion object {
            @JvmStatic @Implementation
            fun createScaledBitmap(src: Bitmap, dstWidth: Int, dstHeight: Int, filter: Boolean): Bitmap =
                throw OutOfMemoryError()
        }
    }

    @Before
    fun setUp() {
        // Makes Build.TAGS read as a release build's tags for everything the screens check.
        ReflectionHelpers.setStaticField(Build::class.java, "TAGS", "release-keys")
        // The cropper asks the GPU (EGL) for its texture limit; the test machine has none.
        ReflectionHelpers.setStaticField(Class.forName("com.canhub.cropper.BitmapUtils"), "mMaxTextureSize", 2048)
        // These statics outlive the activity, and tests read them as signals; for example, a set
        // cachedBitmap means the eraser handed its cut-out back. Each test therefore starts with
        // them cleared.
        AssetLoader.cachedBitmap = null
        AppConfig.selectedBitmap = null
        AppConfig.bgRemovedCallback = null
        SuitEditCoupleActivity.isBgRemoved = false
        FakeMediaProvider.denied = false
        // Both permissions are granted up front, so neither the camera nor the gallery stops at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        // The suit shown on the canvas; saveHandsTheComposedCanvasToTheEditor checks for this
        // picture's colour.
        context.getSharedPreferences("SUITS_PATH", Context.MODE_PRIVATE).edit()
            .putString("SUITS_PATH", "file:///android_asset/suits_couple/1.png").commit()
        // A 120 by 160 green JPEG at quality 90, written under filesDir/gallery after its folder
        // is made, becomes the store's one photo.
        FakeMediaProvider.galleryPhoto = File(context.filesDir, "gallery/IMG_1.jpg").apply {
            parentFile?.mkdirs()
            val bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // Registered under MediaStore's authority, so the app's image queries reach
        // FakeMediaProvider.
        Robolectric.setupContentProvider(FakeMediaProvider::class.java, MediaStore.AUTHORITY)
    }

    @After
    fun tearDown() {
        // Drops Glide's process-wide instance so the next test starts with fresh caches and
        // threads.
        Glide.tearDown()
    }

    /**
     * Allows up to 1000 rounds of 100 ms of looper clock, then fails the test.
     */
    private fun waitFor(done: () -> Boolean) = AppHost.waitFor(1000, done)

    private fun open(): SuitEditCoupleActivity =
        Robolectric.buildActivity(SuitEditCoupleActivity::class.java).setup().get()

    /**
     * Null until the navigation graph has a current destination.
     */
    private fun SuitEditCoupleActivity.destination() = mNavController.currentDestination?.id

    @Suppress("UNCHECKED_CAST")
    private fun <T : Fragment> SuitEditCoupleActivity.shown(): T {
        // Idling first commits pending fragment transactions, so the fragment returned is the
        // current destination's. A wrong T fails with ClassCastException at the caller.
        shadowOf(Looper.getMainLooper()).idle()
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as T
    }

    private fun SuitEditCoupleActivity.openPhotoSheet(button: View) {
        button.performClick()
        waitFor { photoSheetDialog?.isShowing == true }
    }

    /** Crop and one stroke: the eraser, before its next. */
    private fun SuitEditCoupleActivity.cropAndStroke(): BgRemoveFragment {
        // Waits until the crop view can produce a cropped image, meaning its photo has loaded,
        // before pressing crop.
        waitFor { destination() == R.id.cropCoupleFragment }
        val crop = shown<CropCoupleFragment>()
        waitFor { crop.binding.cropView.getCroppedImage() != null }
        crop.binding.cropBtn.performClick()
        waitFor { destination() == R.id.bgRemoveFragment }
        val eraser = shown<BgRemoveFragment>()
        // Waits for the editor to be laid out, so its centre is a real point for the touches.
        waitFor { eraser.editView?.width ?: 0 > 0 }
        // The eraser opens erasing: a stroke at once clears pixels.
        val editor = eraser.editView!!
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)) {
            // Down, move and up all land at the editor's centre, with editor.offset added to y;
            // AppHost.touch dispatches and recycles each one.
            AppHost.touch(editor, action, editor.width / 2f, editor.height / 2f + editor.offset)
        }
        val cut = editor.finalBitmap
        // Alpha 0 at the cut-out's centre shows that the stroke erased there.
        assertEquals(0, Color.alpha(cut.getPixel(cut.width / 2, cut.height / 2)))
        return eraser
    }

    /** Crop, erase, next: the cut-out is handed back to the canvas and the host hides. */
    private fun SuitEditCoupleActivity.cropAndErase() {
        cropAndStroke().binding.nextBtn.performClick()
        // Waits for both at once: the host hidden as INVISIBLE and the cut-out left in
        // AssetLoader.cachedBitmap.
        waitFor { binding.navHostFragment.visibility == View.INVISIBLE && AssetLoader.cachedBitmap != null }
    }

    private fun SuitEditCoupleActivity.cutOutOnCanvas(): Bitmap? {
        // The cast fails if the sticker's drawable is not a BitmapDrawable.
        waitFor { binding.photoEditorView.currentSticker != null }
        return (binding.photoEditorView.currentSticker!!.drawable as BitmapDrawable).bitmap
    }

    private fun SuitEditCoupleActivity.photoFromCamera() {
        // The man's button records the gender before the sheet's camera button opens the host at
        // the camera.
        openPhotoSheet(binding.manBtn)
        assertEquals("man", AssetLoader.selectedGender)
        photoSheetBinding.cameraButton.performClick()
        assertEquals(View.VISIBLE, binding.navHostFragment.visibility)
        assertEquals(R.id.cameraFragment, destination())
        val camera = shown<CameraFragment>()
        // Waits for the capture use case before tapping. The helper does not wait for the photo;
        // callers wait for the crop destination.
        waitFor { camera.imageCapture != null }
        camera.binding.takePictureBtn.performClick()
    }

    /** The camera, opened from the man's photo sheet. */
    private fun SuitEditCoupleActivity.openCamera(): CameraFragment {
        // Unlike photoFromCamera, this checks nothing and does not wait for the capture use case.
        openPhotoSheet(binding.manBtn)
        photoSheetBinding.cameraButton.performClick()
        return shown()
    }

    /**
     * The single .jpg in the camera's folder must match the pattern below: six two-digit fields
     * and one four-digit field, separated by dashes. single also fails when there are no .jpg
     * files or several.
     */
    @Test
    fun theCameraNamesItsPhotoWithTheMinutes() {
        val activity = open()
        val camera = activity.openCamera()
        waitFor { camera.imageCapture != null }
        camera.binding.takePictureBtn.performClick()
        waitFor { activity.destination() == R.id.cropCoupleFragment }
        val name = camera.outputDirectory.list()!!.single { it.endsWith(".jpg") }
        // yy-MM-dd-HH-mm-ss-SSSS
        assertTrue(name, Regex("""\d{2}(-\d{2}){5}-\d{4}\.jpg""").matches(name))
    }

    /**
     * A failed capture must re-enable the button and keep the camera shown. With imageCapture
     * null, a tap must leave the button enabled.
     */
    @Test
    fun theCameraButtonComesBackWhenNoPhotoIsTaken() {
        val activity = open()
        val camera = activity.openCamera()
        waitFor { camera.imageCapture != null }
        // A folder that does not exist: the picture can't be written, and the camera stays.
        camera.outputDirectory = File(camera.outputDirectory, "missing")
        camera.binding.takePictureBtn.performClick()
        // Idling lets queued main-thread work, such as handling the failed save, run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(camera.binding.takePictureBtn.isEnabled)
        assertEquals(R.id.cameraFragment, activity.destination())
        // As before the capture use case is set up: the tap starts no capture.
        camera.imageCapture = null
        camera.binding.takePictureBtn.performClick()
        assertTrue(camera.binding.takePictureBtn.isEnabled)
    }

    /**
     * Runs the whole flow twice: the man's photo from the camera, then the woman's from the
     * gallery. Each must end as a new sticker bitmap on the canvas with its button's animation
     * cleared. isBgRemoved is true after the first pass and false after the second.
     */
    @Test
    fun aCameraPhotoAndAGalleryPhotoEachReachTheCanvasAsCutOuts() {
        val activity = open()
        // The navigation host starts INVISIBLE, before any photo is picked.
        assertEquals(View.INVISIBLE, activity.binding.navHostFragment.visibility)

        activity.photoFromCamera()
        activity.cropAndErase()
        assertTrue(SuitEditCoupleActivity.isBgRemoved)
        val first = activity.cutOutOnCanvas()
        assertNotNull(first)
        assertNull(activity.binding.manBtn.animation)

        activity.openPhotoSheet(activity.binding.womanBtn)
        assertEquals("woman", AssetLoader.selectedGender)
        activity.photoSheetBinding.galleryButton.performClick()
        waitFor { activity.destination() == R.id.galleryCoupleFragment && activity.binding.navHostFragment.visibility == View.VISIBLE }
        val gallery = activity.shown<GalleryCoupleFragment>()
        val list: RecyclerView = gallery.binding.itemList
        waitFor { list.adapter?.itemCount == 1 }
        // Measured and laid out by hand at 1080 by 1920 so the list binds its row and
        // findViewHolderForAdapterPosition(0) finds it.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rowImg)!!.performClick()
        activity.cropAndErase()
        assertFalse(SuitEditCoupleActivity.isBgRemoved)
        val second = activity.cutOutOnCanvas()
        // Must be a different bitmap object from the first cut-out.
        assertNotSame(first, second)
        assertNull(activity.binding.womanBtn.animation)
    }

    /**
     * With the store refusing its query, the gallery must still hide its progress bar and list no
     * photos.
     */
    @Test
    fun aGalleryThatCannotBeReadStopsItsSpinner() {
        FakeMediaProvider.denied = true
        val activity = open()
        activity.openPhotoSheet(activity.binding.womanBtn)
        activity.photoSheetBinding.galleryButton.performClick()
        waitFor { activity.destination() == R.id.galleryCoupleFragment }
        val gallery = activity.shown<GalleryCoupleFragment>()
        waitFor { gallery.binding.progressBar.visibility == View.GONE }
        assertEquals(0, gallery.binding.itemList.adapter?.itemCount ?: 0)
    }

    /**
     * The controller is kept to drive the lifecycle, and bgRemovedCallback is set during setup.
     * After one stroke, next opens the eraser's bottom sheet. Destroying the screen while the
     * sheet shows must dismiss it and clear the static callback, so the callback no longer refers
     * to the screen.
     */
    @Test
    fun leavingDuringTheErasersAdSheetClosesItAndLetsTheScreenGo() {
        val controller = Robolectric.buildActivity(SuitEditCoupleActivity::class.java).setup()
        val activity = controller.get()
        assertNotNull(AppConfig.bgRemovedCallback)
        activity.photoFromCamera()
        val eraser = activity.cropAndStroke()
        eraser.binding.nextBtn.performClick()
        waitFor { eraser.bottomSheetDialog!!.isShowing }
        controller.pause().stop().destroy()
        assertFalse(eraser.bottomSheetDialog!!.isShowing)
        assertNull(AppConfig.bgRemovedCallback)
    }

    /**
     * With the subscription flag saved before the screen opens, next on the eraser leads on to the
     * gallery fragment. The listener keeps the last destination reached.
     */
    @Test
    fun aSubscribersNextGoesOnToTheGallery() {
        context.getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", Context.MODE_PRIVATE).edit()
            .putBoolean("SUBSCRIPTION_PLAN_VALUE", true).commit()
        val activity = open()
        var shown: Int? = null
        activity.mNavController.addOnDestinationChangedListener { _, destination, _ -> shown = destination.id }
        activity.photoFromCamera()
        activity.cropAndErase()
        assertEquals(R.id.galleryCoupleFragment, shown)
    }

    /**
     * A swapped default handler catches background exceptions instead of letting them end the run,
     * and the test passes only if none arrive.
     */
    @Test
    fun leavingTheCameraBeforeItsLookupEndsDoesNotCrash() {
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        // The camera's background work is held at its first analytics event until the screen is gone.
        val held = CountDownLatch(1)
        // Log lines go to a discarding stream. Any line containing CameraCouple blocks its thread
        // on the latch until the screen is destroyed; after the countdown, await returns at once.
        ShadowLog.stream = object : PrintStream(OutputStream.nullOutputStream()) {
            override fun println(x: String?) { if (x.orEmpty().contains("CameraCouple")) held.await() }
        }
        try {
            val controller = Robolectric.buildActivity(SuitEditCoupleActivity::class.java).setup()
            val activity = controller.get()
            activity.openPhotoSheet(activity.binding.manBtn)
            activity.photoSheetBinding.cameraButton.performClick()
            activity.shown<CameraFragment>()
            // Destroyed while the camera's work is held. Releasing it afterwards makes that work
            // finish against a destroyed screen, with 300 ms of settling for it to run.
            controller.pause().stop().destroy()
            held.countDown()
            AppHost.settle(300)
        } finally {
            // Released and restored again here, so a failure above leaves no thread blocked and no
            // handler or log stream swapped.
            held.countDown()
            ShadowLog.stream = null
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    /**
     * A 2600 by 2600 ARGB_8888 bitmap is 27,040,000 bytes, about 25.79 MB as passed. Since every
     * scale throws OutOfMemoryError, scaleBitmap must keep this same object as currentBitmap.
     */
    @Test
    @Config(shadows = [OutOfMemoryBitmap::class])
    fun aPhotoTooLargeToHalveIsKeptAsItIs() {
        val photo = Bitmap.createBitmap(2600, 2600, Bitmap.Config.ARGB_8888)
        val gallery = GalleryCoupleFragment()
        gallery.scaleBitmap(photo.byteCount / 1024.0 / 1024.0, photo)
        assertSame(photo, gallery.currentBitmap)
    }

    /**
     * First without a photo, where next only shows the add-photos toast. Then, with a cut-out
     * preset in cachedBitmap, next must draw the canvas on the main thread only and start
     * EditorActivity with image=1. It must also leave the composed picture, at the container's
     * size, in AppConfig.selectedBitmap and clear cachedBitmap.
     */
    @Test
    fun saveHandsTheComposedCanvasToTheEditor() {
        val activity = open()
        waitFor { activity.binding.background.drawable != null && activity.binding.suits.drawable != null }
        // No toast exists before the tap, so the one read after it comes from the tap.
        assertNull(ShadowToast.getTextOfLatestToast())
        activity.binding.nextBtn.performClick()
        assertEquals("add Photos to save", ShadowToast.getTextOfLatestToast())

        // The eraser's cut-out, as its hand-on leaves it.
        AssetLoader.cachedBitmap = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        val withPhoto = open()
        withPhoto.cutOutOnCanvas()
        waitFor { withPhoto.binding.suits.drawable != null }
        // Drawing threads are recorded only from now, after the screen has been laid out.
        val threads = AppHost.drawingThreads(withPhoto.binding.mainStickerConstraint)
        withPhoto.binding.nextBtn.performClick()
        var started: Intent? = null
        waitFor {
            // nextStartedActivity is consumed when read, so the first intent found is kept.
            started = started ?: shadowOf(withPhoto).nextStartedActivity
            started != null
        }
        // The canvas is drawn for the picture on the main thread only.
        assertEquals(listOf(Looper.getMainLooper().thread), threads.distinct())
        assertEquals(ComponentName(context, EditorActivity::class.java), started!!.component)
        // getIntExtra defaults to 0, so a missing extra also fails.
        assertEquals(1, started!!.getIntExtra("image", 0))
        val composed = AppConfig.selectedBitmap!!
        // The picture has the size of mainStickerConstraint.
        assertEquals(withPhoto.binding.mainStickerConstraint.width, composed.width)
        assertEquals(withPhoto.binding.mainStickerConstraint.height, composed.height)
        // The suit (suits_couple/1.png, red below its top) covers the cut-out's centre, and
        // neither the man's nor the woman's button is in the picture.
        val suit = Color.rgb(0xC6, 0x28, 0x28)
        assertEquals(suit, composed.getPixel(composed.width / 2, composed.height / 2))
        for (button in listOf(withPhoto.binding.manBtn, withPhoto.binding.womanBtn)) {
            // Each button's centre in picture coordinates: its offset in its parent plus the
            // parent's offset. On y the container's top is subtracted, since the picture starts at
            // the container's top.
            val x = button.left + (button.parent as View).left + button.width / 2
            val y = button.top + (button.parent as View).top - withPhoto.binding.mainStickerConstraint.top + button.height / 2
            assertEquals(suit, composed.getPixel(x, y))
        }
        // The save consumes the cut-out that was left for the canvas.
        assertNull(AssetLoader.cachedBitmap)
    }

    /**
     * Back on the crop step pops inside the host to the camera. Back on the camera closes the
     * host, leaving it GONE where a fresh screen starts INVISIBLE, and the screen stays.
     */
    @Test
    fun backWithTheHostOpenPopsInsideIt() {
        val activity = open()
        activity.photoFromCamera()
        waitFor { activity.destination() == R.id.cropCoupleFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.cameraFragment, activity.destination())
        assertEquals(View.VISIBLE, activity.binding.navHostFragment.visibility)
        // On the camera, back closes the host instead of leaving the screen.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, activity.binding.navHostFragment.visibility)
        assertFalse(activity.isFinishing)
    }

    /**
     * Back opens the discard sheet. Cancel closes it and keeps the screen; discard closes it and
     * finishes the screen once the looper has run.
     */
    @Test
    fun theDiscardSheetsDiscardLeavesTheScreen() {
        val activity = open()
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.discardSheetDialog!!.isShowing)
        activity.bottomSheetDiscardDialogBinding.cancelButton.performClick()
        assertFalse(activity.discardSheetDialog!!.isShowing)
        assertFalse(activity.isFinishing)

        activity.onBackPressedDispatcher.onBackPressed()
        activity.bottomSheetDiscardDialogBinding.discardText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.discardSheetDialog!!.isShowing)
        assertTrue(activity.isFinishing)
    }
}
