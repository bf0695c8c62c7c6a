/*
 * Drives DashboardActivity under Robolectric with native graphics. Each test builds the activity
 * from its own launch intent, lets startup work run, then clicks views. It checks which activity
 * intent is started, which dialog or sheet appears, and what is shown to unpaid and paying users.
 * Ads and interstitials are switched off in the shared AppConfig before every test, and test
 * purchases are cleared after it, so one test's state does not leak into the next. Started intents
 * are read one at a time in the order the clicks fire them, so each assertion consumes the intent
 * of the click just before it.
 */
package com.telvinia.wedding.dress.women.photo.editor

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import org.robolectric.RuntimeEnvironment
import com.android.billingclient.api.BillingClient
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telvinia.wedding.dress.women.photo.editor.activities.CustomCameraActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.DashboardActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.GalleryActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.InAppActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.SeeAllActivity
import config.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Job 3: the dashboard's buttons, drawer, permissions, premium state and exit sheet. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DashboardJobsTest {
    /**
     * The Robolectric application, used to build launch intents and to read the stored
     * subscription flag.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * AppConfig is global, so these flags stay set for the whole test until adsBack runs.
     */
    @Before
    fun adsOff() {
        AppConfig.interstitialEnabled = false
        AppConfig.adsEnabled = false
    }

    @After
    fun adsBack() {
        // Removing recorded purchases means the next test's dashboard starts as an unpaid user
        // again.
        AppConfig.adsEnabled = true
        BillingClient.clearTestPurchases()
    }

    /** The dashboard as the splash opens it. */
    private fun dashboard(): DashboardActivity {
        // setup() takes the activity through create, start and resume. The settle call comes after
        // it so that work posted during startup gets its turn before any click.
        val activity = Robolectric.buildActivity(DashboardActivity::class.java, Intent(context, DashboardActivity::class.java)).setup().get()
        AppHost.settle(600)
        return activity
    }

    /** Draws the screen frame by frame for half a second, as the display would, so animations run. */
    private fun frames(activity: DashboardActivity) {
        val root = activity.window.decorView
        // The bitmap takes the decor view's laid-out size, so this only works after the activity
        // is set up; a zero width or height would make createBitmap throw.
        val canvas = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        // 30 frames of 16 each add up to the half second in the doc comment. Each draw advances
        // the drawer's slide, which isDrawerVisible then reflects.
        repeat(30) {
            AppHost.settle(16)
            root.draw(canvas)
        }
    }

    /**
     * The two `!!` make the test fail at once if no activity was started or the intent names no
     * component.
     */
    private fun startedClass(): String = AppHost.nextStarted()!!.component!!.className

    @Test
    fun buttonsStartTheirScreens() {
        val activity = dashboard()
        activity.requireViewById<View>(R.id.cameraBtn).performClick()
        val camera = AppHost.nextStarted()!!
        assertEquals(CustomCameraActivity::class.java.name, camera.component!!.className)
        // The camera button tags its intent with "from" = "camera", which the drawer path below
        // does not check.
        assertEquals("camera", camera.getStringExtra("from"))
        activity.requireViewById<View>(R.id.myCreationsBtn).performClick()
        assertEquals(SeeAllActivity::class.java.name, startedClass())
        // The title text is a second way into InAppActivity, alongside the premium button.
        activity.requireViewById<View>(R.id.titleText).performClick()
        assertEquals(InAppActivity::class.java.name, startedClass())
        activity.requireViewById<View>(R.id.premiumBtn).performClick()
        assertEquals(InAppActivity::class.java.name, startedClass())
    }

    @Test
    fun drawerOpensAndClosesAndItsEditEntryOpensThePhotoSheet() {
        val activity = dashboard()
        activity.requireViewById<View>(R.id.menuBtn).performClick()
        // Frames are drawn so the drawer's open animation actually progresses before visibility is
        // checked.
        frames(activity)
        assertTrue(activity.binding.drawerLayout.isDrawerVisible(Gravity.START))
        activity.requireViewById<View>(R.id.drawerEditPhoto).performClick()
        frames(activity)
        // The drawer's edit entry both closes the drawer and shows the gallery action sheet, so
        // both are asserted after the frames.
        assertFalse(activity.binding.drawerLayout.isDrawerVisible(Gravity.START))
        assertTrue(activity.galleryActionSheet!!.isShowing)
        activity.galleryActionBottomSheetBinding.cameraButton.performClick()
        assertEquals(CustomCameraActivity::class.java.name, startedClass())
    }

    @Test
    fun galleryAsksForStorageAndADenialShowsTheRationale() {
        val activity = dashboard()
        activity.requireViewById<View>(R.id.galleryBtn).performClick()
        AppHost.settle(500)
        activity.galleryActionBottomSheetBinding.galleryButton.performClick()
        AppHost.settle(500)
        // Robolectric records the permission request on the activity's shadow; its request code
        // and permission array are reused below to answer it.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, request.requestedPermissions[0])
        // The framework sends a permission request as an intent with this action, so it shows up
        // among the started activities.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", AppHost.nextStarted()!!.action)
        val denied = intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED)
        // Calling the result callback directly with a denial stands in for the user refusing in
        // the system dialog.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied)
        AppHost.settle(300)
        // The cast fails the test if the latest dialog is not an AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The rationale's positive button sends the user to this app's details page in system
        // settings.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppHost.settle(100)
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, AppHost.nextStarted()!!.action)
    }

    @Test
    fun grantedStorageOpensTheGallery() {
        val activity = dashboard()
        // Granting before the click means no request is made and the sheet's gallery button starts
        // GalleryActivity directly.
        shadowOf(activity).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        activity.requireViewById<View>(R.id.galleryBtn).performClick()
        AppHost.settle(500)
        activity.galleryActionBottomSheetBinding.galleryButton.performClick()
        AppHost.settle(800)
        assertEquals(GalleryActivity::class.java.name, startedClass())
    }

    @Test
    fun backShowsTheExitSheetWhoseExitLeavesTheApp() {
        val activity = dashboard()
        // Back goes through the dispatcher, so it reaches the activity's registered back callback,
        // which shows the exit sheet.
        activity.onBackPressedDispatcher.onBackPressed()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(sheet.isShowing)
        sheet.findViewById<View>(R.id.exitBtn)!!.performClick()
        assertFalse(sheet.isShowing)
        // Exit dismisses the sheet and finishes the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun premiumEntriesShowForUnpaidAndHideForASubscriber() {
        // This dashboard is built before any purchase exists, so it shows the unpaid title.
        val unpaid = dashboard()
        assertEquals(View.VISIBLE, unpaid.requireViewById<View>(R.id.titleText).visibility)
        BillingClient.addTestPurchase("remove_one_month")
        // A second dashboard is built after the purchase is added, so it reads the subscribed
        // state on creation.
        val subscriber = dashboard()
        // INVISIBLE keeps the title's space in the layout, while the premium button is GONE.
        assertEquals(View.INVISIBLE, subscriber.requireViewById<View>(R.id.titleText).visibility)
        assertEquals(View.GONE, subscriber.requireViewById<View>(R.id.premiumBtn).visibility)
        // The subscribed state is also stored as a boolean in preferences file
        // "SUBSCRIPTION_PLAN_VALUE" under a key of the same name.
        assertTrue(context.getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", Context.MODE_PRIVATE).getBoolean("SUBSCRIPTION_PLAN_VALUE", false))
    }
}
