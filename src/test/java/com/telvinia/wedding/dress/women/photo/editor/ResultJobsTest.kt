/*
 * Drives the result screen and the my-creations list with native graphics, so pictures really
 * encode, decode and draw. openResult writes a red JPEG and stores its file URI under IMAGE_PATH
 * before it builds EditSuccessfullyActivity, which is the state the screen starts from. Tests then
 * click buttons and read what was started through nextStarted, which polls because some starts
 * come after other work. Shared state is reset around every test: the rating counter in AppConfig
 * is set negative before it and back to 0 after it, FileProvider's static root cache is emptied,
 * and Glide is torn down. Sheets are clicked through pickFromSheet, which lays out the list first.
 */
package com.telvinia.wedding.dress.women.photo.editor

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telvinia.wedding.dress.women.photo.editor.activities.CustomCameraActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.DashboardActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.EditSuccessfullyActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.GalleryActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.PreviewActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.SeeAllActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.SuitEditCoupleActivity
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
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

/** Jobs 11 and 12: the result screen (share, rate, next dress, couple, home) and my creations. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ResultJobsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Every shared picture must be a content URI under this provider authority, which
     * assertSharedPicture checks.
     */
    private val authority = "com.telvinia.wedding.dress.women.photo.editor.provider"

    @Before
    fun setUp() {
        // No rating sheet unless a test asks for it.
        AppConfig.ratingPromptCounter = -10
        // FileProvider keeps each authority's roots for the process; every test has its own cache dir.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
    }

    @After
    fun tearDown() {
        // Tears down the Glide singleton so the next test gets a new one instead of reusing this
        // test's loads.
        Glide.tearDown()
        // Resets the counter that setUp and openRated change.
        AppConfig.ratingPromptCounter = 0
    }

    /**
     * Polls done through AppHost.waitFor, passing this file's limit of 1000.
     */
    private fun waitFor(done: () -> Boolean) = AppHost.waitFor(1000, done)

    private fun picture(file: File, color: Int): File {
        // Creates missing folders, so the same helper can write into the public creations folder.
        file.parentFile?.mkdirs()
        // A 40 by 60 picture in one colour is enough for every check here, which only needs a JPEG
        // that decodes.
        val bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }

    /** The screen as the save step leaves it: IMAGE_PATH holds the saved picture's file URI. */
    private fun openResult(): EditSuccessfullyActivity {
        val saved = picture(File(context.filesDir, "Image_42.jpg"), Color.RED)
        // commit writes synchronously, so the path is stored before the activity reads it during
        // setup.
        context.getSharedPreferences("IMAGE_PATH", Context.MODE_PRIVATE).edit()
            .putString("IMAGE_PATH", Uri.fromFile(saved).toString()).commit()
        // setup takes the activity through create, start and resume, so its views and listeners
        // exist when the method returns.
        return Robolectric.buildActivity(EditSuccessfullyActivity::class.java).setup().get()
    }

    private fun nextStarted(activity: Activity): Intent {
        var started: Intent? = null
        waitFor {
            // nextStartedActivity removes the intent it returns, so the first non-null result is
            // kept; without the elvis a later poll would overwrite it with null.
            started = started ?: shadowOf(activity).nextStartedActivity
            started != null
        }
        // Fails with a null pointer error if nothing was started within the wait.
        return started!!
    }

    private fun assertSharedPicture(intent: Intent) {
        assertEquals(Intent.ACTION_SEND, intent.action)
        assertEquals("image/*", intent.type)
        @Suppress("DEPRECATION")
        val uri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The picture must travel as a content URI of this app's provider, never as a file URI.
        assertEquals("content", uri.scheme)
        assertEquals(authority, uri.authority)
        // The content Uri opens the picture the screen shows.
        assertNotNull(context.contentResolver.openInputStream(uri)!!.use { android.graphics.BitmapFactory.decodeStream(it) })
    }

    @Test
    fun resultScreenShowsTheSavedPicture() {
        val activity = openResult()
        // A drawable shows that the screen loaded the URI stored under IMAGE_PATH.
        assertNotNull(activity.binding.mainIV.drawable)
    }

    @Test
    fun eachShareButtonStartsTheRightIntentWithAContentUri() {
        val activity = openResult()
        // Each direct share button must address exactly one app package.
        for ((button, pkg) in listOf(
            activity.binding.whatsAppBtn to "com.whatsapp",
            activity.binding.instaBtn to "com.instagram.android",
            activity.binding.fbBtn to "com.facebook.katana"
        )) {
            button.performClick()
            val intent = nextStarted(activity)
            assertEquals(pkg, intent.`package`)
            // Without the read grant the receiving app could not open the content URI.
            assertTrue(intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
            assertSharedPicture(intent)
        }
        // The general share button wraps its intent in a chooser instead of naming a package.
        activity.binding.shareBtn.performClick()
        val chooser = nextStarted(activity)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val inner = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // With no package on the inner intent, the chooser can offer any app that accepts
        // pictures.
        assertNull(inner.`package`)
        assertSharedPicture(inner)
    }

    /** Puts a picture in [view] that notes each thread that draws it. */
    private fun probe(view: ImageView): MutableList<Thread> {
        // The list is synchronised so that a draw on any thread can record into it.
        val threads = java.util.Collections.synchronizedList(ArrayList<Thread>())
        view.setImageDrawable(object : ColorDrawable(Color.RED) {
            // Records the drawing thread, then draws the red colour as usual.
            override fun draw(canvas: Canvas) { threads.add(Thread.currentThread()); super.draw(canvas) }
        })
        return threads
    }

    @Test
    fun sharingDrawsThePictureOnTheMainThread() {
        val result = openResult()
        val drawn = probe(result.binding.mainIV)
        result.binding.whatsAppBtn.performClick()
        nextStarted(result)
        result.binding.shareBtn.performClick()
        nextStarted(result)
        // The preview is built without an intent, so it shows whatever it loads by default.
        val preview = Robolectric.buildActivity(PreviewActivity::class.java).setup().get()
        val previewDrawn = probe(preview.binding.imagePreview)
        preview.binding.share.performClick()
        nextStarted(preview)
        // distinct collapses repeats: the list must be exactly the main thread, so a draw
        // elsewhere fails, and so does no draw at all, since an empty list differs from a one-item
        // list.
        assertEquals(listOf(Looper.getMainLooper().thread), (drawn + previewDrawn).distinct())
    }

    private fun openRated(stars: Int): EditSuccessfullyActivity {
        // A counter of 1 makes this opening show the rating sheet, which the next lines assert.
        AppConfig.ratingPromptCounter = 1
        val activity = openResult()
        assertTrue(activity.ratingBottomSheetDialog.isShowing)
        activity.ratingDialogBinding.ratingBar.rating = stars.toFloat()
        activity.ratingDialogBinding.buttonRateUs.performClick()
        // Runs the work posted to the main thread by the click, so sheets, toasts and started
        // intents are settled before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * An unset flag reads as true, so false means the app wrote false.
     */
    private fun ratedFlag(): Boolean =
        context.getSharedPreferences("IS_FIRST_TIME", 0).getBoolean("IS_FIRST_TIME", true)

    @Test
    fun secondVisitOpensTheRatingSheetAndZeroStarsAsksForARating() {
        val activity = openRated(0)
        // Zero stars only warns: the sheet stays open and the flag keeps its value.
        assertEquals("Please select rating out of five!", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.ratingBottomSheetDialog.isShowing)
        assertTrue(ratedFlag())
        // The counter starts over, so the next visit opens no sheet.
        assertEquals(-10, AppConfig.ratingPromptCounter)
    }

    @Test
    fun threeStarsOpenTheThankYouSheet() {
        val activity = openRated(3)
        assertTrue(activity.thankYouBottomSheetDialog.isShowing)
        assertFalse(activity.ratingBottomSheetDialog.isShowing)
        // Three stars close the rating sheet, open the thank-you sheet and set the flag to false.
        assertFalse(ratedFlag())
        activity.thankYouDialogBinding.buttonDone.performClick()
        assertFalse(activity.thankYouBottomSheetDialog.isShowing)
        // Done on the thank-you sheet closes it and starts nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun fiveStarsOpenTheStorePage() {
        // A store app that answers market:// links.
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
        // Registers a store app for the market link, so the app finds an activity that can open
        // it.
        shadowOf(context.packageManager).addResolveInfoForIntent(market, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.vending"; name = "Store" }
        })
        val activity = openRated(5)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market://details?id=" + context.packageName, intent.dataString)
        assertFalse(activity.ratingBottomSheetDialog.isShowing)
        assertFalse(ratedFlag())
    }

    @Test
    fun fiveStarsWithoutAStoreAppOpenTheStoreWebPage() {
        // Only the web page resolves here; with no app for the market link the rating opens the
        // https page instead.
        val page = "https://play.google.com/store/apps/details?id=" + context.packageName
        shadowOf(context.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(page)), ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.browser"; name = "Browser" }
        })
        val activity = openRated(5)
        assertEquals(page, shadowOf(activity).nextStartedActivity.dataString)
    }

    private fun pickFromSheet(recycler: RecyclerView, position: Int) {
        // Waits until the list holds more items than position: position 1 needs at least two.
        waitFor { (recycler.adapter?.itemCount ?: 0) > position }
        // Measuring and laying out a tall, fixed size makes the RecyclerView create holders for
        // the first rows, which findViewHolderForAdapterPosition needs.
        recycler.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)
        )
        recycler.layout(0, 0, 1080, 4000)
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Runs the click's posted work before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aFreeNextDressPickOpensTheCameraAndGallerySheet() {
        val activity = openResult()
        activity.binding.dressBtn.performClick()
        // Even positions of the asian folder are free.
        pickFromSheet(activity.suitsCateBottomSheetBinding.stickerList, 0)
        // SUITS_PATH holds the asset URI of the chosen suit once a pick is accepted.
        val suit = context.getSharedPreferences("SUITS_PATH", Context.MODE_PRIVATE).getString("SUITS_PATH", null)
        assertTrue(suit!!.startsWith("file:///android_asset/suits/asian/"))
        // An accepted pick opens the sheet that chooses between camera and gallery.
        assertTrue(activity.galleryActionSheet.isShowing)

        activity.galleryActionBottomSheetBinding.galleryButton.performClick()
        val gallery = shadowOf(activity).nextStartedActivity
        assertEquals(ComponentName(context, GalleryActivity::class.java), gallery.component)
        assertTrue(gallery.getBooleanExtra("galleryPicValue", false))
        assertEquals("suit", gallery.getStringExtra("from"))
        // Picking the gallery closes the sheet, which is why the dress sheet is opened again
        // below.
        assertFalse(activity.galleryActionSheet.isShowing)

        activity.binding.dressBtn.performClick()
        pickFromSheet(activity.suitsCateBottomSheetBinding.stickerList, 0)
        activity.galleryActionBottomSheetBinding.cameraButton.performClick()
        val camera = shadowOf(activity).nextStartedActivity
        assertEquals(ComponentName(context, CustomCameraActivity::class.java), camera.component)
        assertEquals("suit", camera.getStringExtra("from"))
    }

    @Test
    fun aPremiumPickByAnUnpaidUserGoesThroughTheUnlockDialog() {
        val activity = openResult()
        // The european category of the dress sheet, then an odd (premium) position.
        activity.suitsCateBottomSheetBinding.europeanButton.performClick()
        pickFromSheet(activity.suitsCateBottomSheetBinding.stickerList, 1)
        // Before the unlock nothing is stored for a premium pick.
        assertNull(context.getSharedPreferences("SUITS_PATH", Context.MODE_PRIVATE).getString("SUITS_PATH", null))
        val unlock = ShadowDialog.getLatestDialog()
        assertTrue(unlock.isShowing)
        // No rewarded ad is loaded: the code's failure path unlocks the item at once.
        unlock.findViewById<View>(R.id.unlockBtn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(unlock.isShowing)
        val suit = context.getSharedPreferences("SUITS_PATH", Context.MODE_PRIVATE).getString("SUITS_PATH", null)
        assertTrue(suit!!.startsWith("file:///android_asset/suits/european/"))
        assertTrue(activity.galleryActionSheet.isShowing)
    }

    @Test
    fun theCoupleSheetOpensTheCoupleEditorAfterTheUnlock() {
        val activity = openResult()
        activity.binding.coupleBtn.performClick()
        pickFromSheet(activity.mCoupleSuitsBottomSheetBinding.stickerList, 0)
        val unlock = ShadowDialog.getLatestDialog()
        unlock.findViewById<View>(R.id.unlockBtn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ComponentName(context, SuitEditCoupleActivity::class.java), intent.component)
        val suit = context.getSharedPreferences("SUITS_PATH", Context.MODE_PRIVATE).getString("SUITS_PATH", null)
        // Couple suits come from their own asset folder.
        assertTrue(suit!!.startsWith("file:///android_asset/suits_couple/"))
    }

    @Test
    fun homeAndBackLeaveForTheDashboard() {
        val activity = openResult()
        activity.binding.homeBtn.performClick()
        assertEquals(ComponentName(context, DashboardActivity::class.java), shadowOf(activity).nextStartedActivity.component)
        // Home starts the dashboard and also finishes the result screen.
        assertTrue(activity.isFinishing)

        val other = openResult()
        // Back goes through the dispatcher, and its callback's posted work runs on idle.
        other.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ComponentName(context, DashboardActivity::class.java), shadowOf(other).nextStartedActivity.component)
        assertTrue(other.isFinishing)
    }

    /**
     * My creations are read from the app's folder in the public Pictures directory.
     */
    private fun creationsDir(): File = File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
        context.getString(R.string.app_name)
    )

    @Test
    fun myCreationsListsTheSavedPicturesAndOpensAndSharesOne() {
        picture(File(creationsDir(), "Image_1.jpg"), Color.GREEN)
        picture(File(creationsDir(), "Image_2.jpg"), Color.BLUE)
        val seeAll = Robolectric.buildActivity(SeeAllActivity::class.java).setup().get()
        // Two pictures give two rows, and the empty-title text is hidden.
        assertEquals(2, seeAll.binding.recyclerView.adapter!!.itemCount)
        assertEquals(View.GONE, seeAll.binding.emptyItemTitle.visibility)

        pickFromSheet(seeAll.binding.recyclerView, 0)
        val open = shadowOf(seeAll).nextStartedActivity
        assertEquals(ComponentName(context, PreviewActivity::class.java), open.component)
        // The preview gets the absolute path of the tapped picture, which must lie in the
        // creations folder.
        val path = open.getStringExtra("image path")!!
        assertTrue(File(path).parentFile == creationsDir())

        // The preview is built with the same intent the list started, so it opens that picture.
        val preview = Robolectric.buildActivity(PreviewActivity::class.java, open).setup().get()
        assertNotNull(preview.binding.imagePreview.drawable)
        preview.binding.share.performClick()
        val chooser = nextStarted(preview)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        assertSharedPicture(chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!)

        // Back goes through the interstitial (none is loaded), then closes the preview.
        preview.binding.backBtn.performClick()
        // Runs the work posted by the back click so the finish is visible.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(preview.isFinishing)
    }

    @Test
    fun myCreationsShowsTheEmptyTitleWithNoPictures() {
        // Removes the folder and its pictures, so the screen finds nothing to list.
        creationsDir().deleteRecursively()
        val seeAll = Robolectric.buildActivity(SeeAllActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, seeAll.binding.emptyItemTitle.visibility)
        // With no pictures the screen sets no adapter at all, not an empty one.
        assertNull(seeAll.binding.recyclerView.adapter)
    }
}
