/*
 * Launches the app through AppHost.launch and checks where the start lands, depending on the
 * network and the Remote Config values. Tests that change a value copy stubs/remote-config.json
 * into a temp file with one exact string replaced, then point the remoteConfig.file system
 * property at that copy or at a missing file. restoreConfig clears the property after every test,
 * so each test starts from the default stub. The last-launched screen is returned by
 * AppHost.launch and checked by type, and AppConfig fields show which values were applied.
 */
package com.telvinia.wedding.dress.women.photo.editor

import android.content.Context
import android.net.ConnectivityManager
import org.robolectric.RuntimeEnvironment
import com.telvinia.wedding.dress.women.photo.editor.activities.DashboardActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.NoInternetActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.SplashActivity
import config.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Job 1 and 2: the start routes by network and Remote Config; the offline screen tries again. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun restoreConfig() {
        // Runs after every test, so a changed config never carries over into the next test.
        System.clearProperty("remoteConfig.file")
    }

    @Test
    fun onlineStartLandsOnTheDashboard() {
        val top = AppHost.launch()
        assertTrue(top is DashboardActivity)
        // The default stub leaves interstitials on and the splash app-open ad off.
        assertTrue(AppConfig.interstitialEnabled)
        assertFalse(AppConfig.splashAppOpenAd)
        // The first launch's onboarding step ends the first launch.
        assertFalse(context.getSharedPreferences("IS_FIRST_TIME", Context.MODE_PRIVATE).getBoolean("IS_FIRST_TIME", true))
    }

    @Test
    fun offlineStartShowsTheOfflineScreenWhoseOkayTriesAgain() {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the device look offline to the start.
        shadowOf(manager).setActiveNetworkInfo(null)
        val top = AppHost.launch()
        assertTrue(top is NoInternetActivity)
        (top as NoInternetActivity).onBackPressedDispatcher.onBackPressed()
        // Back on the offline screen is swallowed: the screen stays open.
        assertFalse(top.isFinishing)
        top.requireViewById<android.view.View>(R.id.okay).performClick()
        assertEquals(SplashActivity::class.java.name, AppHost.nextStarted()!!.component!!.className)
        // Okay starts the splash again and closes the offline screen.
        assertTrue(top.isFinishing)
    }

    @Test
    fun splashAppOpenAdWithNoFillStillEndsOnTheDashboard() {
        val config = File.createTempFile("remote-config", ".json")
        // Turns only the splash app-open flag on; if the stub's text differs in spacing the
        // replace does nothing and the check on splashAppOpenAd fails.
        config.writeText(File("stubs/remote-config.json").readText().replace("\"splash_app_open_ad\": false", "\"splash_app_open_ad\": true"))
        System.setProperty("remoteConfig.file", config.path)
        val top = AppHost.launch()
        assertTrue(AppConfig.splashAppOpenAd)
        assertTrue(top is DashboardActivity)
        // The app-open failure path ends the first launch and holds the launch ad back.
        assertFalse(AppConfig.showAdOnLaunch)
    }

    @Test
    fun aFailedRemoteConfigFetchStillLeavesTheSplash() {
        // A path to a file that does not exist makes the fetch fail.
        System.setProperty("remoteConfig.file", "stubs/no-such-config.json")
        assertTrue(AppHost.launch() is DashboardActivity)
    }

    @Test
    fun aTimingValueThatIsNoNumberStillLeavesTheSplash() {
        val config = File.createTempFile("remote-config", ".json")
        // Replaces the timing value with an empty string, which is no number.
        config.writeText(File("stubs/remote-config.json").readText().replace("\"start_time_for_ads\": \"10\"", "\"start_time_for_ads\": \"\""))
        System.setProperty("remoteConfig.file", config.path)
        assertTrue(AppHost.launch() is DashboardActivity)
        // With the value unreadable, the app ends up with 30 in nextTimeForAds.
        assertEquals(30L, AppConfig.nextTimeForAds)
    }
}
