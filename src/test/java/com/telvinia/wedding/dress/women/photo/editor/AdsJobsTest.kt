/*
 * Drives DashboardActivity and SplashActivity under Robolectric with every ad switch on. It checks
 * that a gated tap shows the ad dialog before reaching the gallery sheet, that switching
 * interstitials off or holding a subscription skips the dialog, and when the app-open ad starts
 * loading. AppConfig, dialog and the billing test purchases are process-wide, so adsOn and unpaid
 * put them back for every test.
 */
package com.telvinia.wedding.dress.women.photo.editor

import android.content.Context
import android.content.Intent
import android.view.View
import com.android.billingclient.api.BillingClient
import org.robolectric.RuntimeEnvironment
import com.telvinia.wedding.dress.women.photo.editor.activities.DashboardActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.SplashActivity
import com.telvinia.wedding.dress.women.photo.editor.ads.dialog
import config.AppConfig
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** Job 15: ad flows run through their no-fill paths to their targets, behind their switches. */
@RunWith(RobolectricTestRunner::class)
class AdsJobsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The application cast to the app's own class to reach appOpenAdManager; the cast fails if the
     * manifest names another application class.
     */
    private val app get() = context as MyApplication

    @Before
    fun adsOn() {
        AppConfig.interstitialEnabled = true
        AppConfig.adsEnabled = true
        AppConfig.canShowInterstitial = true
        AppConfig.reactBannerRemoteConfigKey = true
        // dialog is a shared top-level holder, so clearing it lets assertNull show that no dialog
        // was made in this test.
        dialog = null
    }

    @After
    fun unpaid() {
        // commit writes synchronously, so the next test's activity reads the cleared subscription
        // state.
        context.getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", Context.MODE_PRIVATE).edit().clear().commit()
        BillingClient.clearTestPurchases()
    }

    /**
     * setup runs create, start and resume and makes the screen visible before it is returned.
     */
    private fun dashboard() =
        Robolectric.buildActivity(DashboardActivity::class.java, Intent(context, DashboardActivity::class.java)).setup().get()

    @Test
    fun gatedActionReachesItsTargetAfterTheAdsNoFill() {
        val activity = dashboard()
        activity.requireViewById<View>(R.id.drawerEditPhoto).performClick()
        // 100 ms of looper clock is enough for the dialog to be up while the target is not yet
        // open.
        AppHost.settle(100)
        assertTrue(dialog!!.isShowing)
        assertTrue(activity.galleryActionSheet == null)
        // Two seconds later the ad has not filled, so the dialog is dismissed and the action runs
        // on to the gallery sheet.
        AppHost.settle(2000)
        assertFalse(dialog!!.isShowing)
        assertTrue(activity.galleryActionSheet!!.isShowing)
    }

    @Test
    fun withTheSwitchOffTheActionRunsAtOnce() {
        AppConfig.interstitialEnabled = false
        val activity = dashboard()
        activity.requireViewById<View>(R.id.drawerEditPhoto).performClick()
        // The sheet must show within 50 rounds of 100 ms without the dialog ever being created.
        AppHost.waitFor(50) { activity.galleryActionSheet?.isShowing == true }
        assertNull(dialog)
    }

    @Test
    fun aSubscriberLoadsNoAd() {
        BillingClient.addTestPurchase("remove_one_month")
        val activity = dashboard()
        // Settling before the tap lets the work started during setup run first.
        AppHost.settle(300)
        activity.requireViewById<View>(R.id.drawerEditPhoto).performClick()
        AppHost.waitFor(50) { activity.galleryActionSheet?.isShowing == true }
        assertNull(dialog)
        // Asked directly, the app-open manager must not begin a load for a subscriber.
        app.appOpenAdManager.loadAd(activity)
        assertFalse(app.appOpenAdManager.isLoadingAd)
    }

    /** To the background and back, as the host does: the app's process lifecycle follows. */
    private fun leaveAndReturn(screen: ActivityController<*>) {
        // The settle between stop and restart gives the process lifecycle time to count the app as
        // backgrounded before it returns.
        screen.pause().stop()
        AppHost.settle(1000)
        screen.restart().resume()
    }

    @Test
    fun appOpenAdIsAskedForOnReturnExceptOverTheSplash() {
        // The manifest's providers set up the process lifecycle that the return is observed
        // through; per AppHost, only one test per run may do this.
        AppHost.startProviders()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        leaveAndReturn(splash)
        // Returning over the splash must not start a load.
        assertFalse(app.appOpenAdManager.isLoadingAd)
        splash.pause().stop().destroy()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, Intent(context, DashboardActivity::class.java)).setup()
        AppHost.settle(1000)
        // Opening the dashboard alone starts no load. Only the return from the background does,
        // and that load ends within a second.
        assertFalse(app.appOpenAdManager.isLoadingAd)
        leaveAndReturn(dashboard)
        assertTrue(app.appOpenAdManager.isLoadingAd)
        AppHost.settle(1000)
        assertFalse(app.appOpenAdManager.isLoadingAd)
    }
}
