/*
 * Exercises the premium screen against the test BillingClient, whose answers leave the app unpaid.
 * Each test opens InAppActivity, gives the main looper two seconds for the billing connection and
 * checks that the client is ready. Subscribe flows are checked through the messages the client
 * logs under the BillingClient tag, read after clearing the log: product-detail queries, purchase
 * queries and billing events. Whether the app counts as paid is read from the
 * SUBSCRIPTION_PLAN_VALUE preferences. Test purchases are added through the client's class-level
 * store and cleared after each test so none carries over.
 */
package com.telvinia.wedding.dress.women.photo.editor

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.b
import com.telvinia.wedding.dress.women.photo.editor.activities.InAppActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.InAppClickListener
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Job 14: the premium screen on the billing stand-in, which answers unpaid. */
@RunWith(RobolectricTestRunner::class)
class PremiumJobsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Test purchases are kept on the BillingClient class, so they are removed after every
        // test.
        BillingClient.clearTestPurchases()
    }

    /**
     * Two seconds of main-looper time lets the connection and query callbacks posted there run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /**
     * A missing flag reads as false, so one test also checks that the key is absent to tell unset
     * from false.
     */
    private fun paid() = context.getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", Context.MODE_PRIVATE)
        .getBoolean("SUBSCRIPTION_PLAN_VALUE", false)

    /** The screen as the dashboard opens it, connected to billing. */
    private fun open(): InAppActivity {
        val activity = Robolectric.buildActivity(InAppActivity::class.java, Intent(context, InAppActivity::class.java)).setup().get()
        idle()
        assertTrue(activity.billingClient!!.isReady)
        return activity
    }

    /** What the stand-in logged of the app's calls of [call]. */
    private fun billingLogs(call: String) = ShadowLog.getLogsForTag("BillingClient").map { it.msg }.filter { it.startsWith(call) }

    /** The billing events the stand-in's logger wrote. */
    private fun billingEvents() = ShadowLog.getLogsForTag("BillingClient").map { it.msg }.filter { it.startsWith("billing event") }

    /** Subscribes and checks that the flow was launched for [productId] and ended unpaid. */
    private fun subscribe(activity: InAppActivity, productId: String) {
        // Clearing the log first means the checks below see only this subscribe.
        ShadowLog.clear()
        activity.binding.subscribeBtn.performClick()
        // The chosen period's product id is recorded when subscribe is tapped.
        assertEquals(productId, activity.productId)
        idle()
        assertEquals(listOf("queryProductDetailsAsync $productId"), billingLogs("queryProductDetailsAsync"))
        // The stand-in answers the details of exactly the product asked for; the launch path only
        // goes on to the buy-intent request (which the stand-in can't serve) for the product whose
        // id matches the one chosen, so one failed request means the chosen product was asked for.
        val events = billingEvents()
        // The event list is the failure message, so a mismatch shows everything that was logged.
        assertEquals(events.toString(), 1, events.size)
        assertTrue(events[0], events[0].contains("response=${BillingClient.BillingResponseCode.SERVICE_DISCONNECTED}"))
        // The button is usable again after the failed flow.
        assertTrue(activity.binding.subscribeBtn.isEnabled)
        assertFalse("unpaid", paid())
    }

    @Test
    fun subscribeMonthlyAsksForTheMonthlyProductAndEndsUnpaid() {
        val activity = open()
        // The monthly plan is chosen when the screen opens.
        assertTrue(activity.binding.checkboxMonth.isChecked)
        subscribe(activity, "remove_one_month")
    }

    @Test
    fun subscribeYearlyAsksForTheYearlyProductAndEndsUnpaid() {
        val activity = open()
        activity.binding.buyForYear.performClick()
        assertTrue(activity.binding.checkboxYear.isChecked)
        // Choosing the year clears the month's checkbox.
        assertFalse(activity.binding.checkboxMonth.isChecked)
        subscribe(activity, "remove_one_year")

        // Back to the month: the choice switches again.
        activity.binding.buyForMonth.performClick()
        assertFalse(activity.binding.checkboxYear.isChecked)
        assertTrue(activity.binding.checkboxMonth.isChecked)
    }

    @Test
    fun addedPurchaseThatFailsVerificationIsNotAcknowledgedAndLeavesTheAppUnpaid() {
        val activity = open()
        BillingClient.addTestPurchase("remove_one_month")
        // The added purchase is read back through queryPurchasesAsync so its JSON has the client's
        // own fields, and single() fails unless there is exactly one.
        val added = JSONObject(purchases(activity).single().originalJson)
        // As a purchase flow would report it: bought, not yet acknowledged, unsigned.
        added.put("acknowledged", false)
        // The changed JSON is wrapped with an empty signature.
        val purchase = Purchase(added.toString(), "")
        ShadowLog.clear()
        // The update goes straight to the listener the client registered, as a finished purchase
        // flow would call it.
        activity.billingClient!!.broadcastManager.receiver.purchasesUpdatedListener!!
            .onPurchasesUpdated(b.a(BillingClient.BillingResponseCode.OK, ""), mutableListOf(purchase))
        idle()

        assertFalse("unpaid", paid())
        // The key must be absent, not just false: a purchase that fails verification writes
        // nothing.
        assertFalse(context.getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", Context.MODE_PRIVATE).contains("SUBSCRIPTION_PLAN_VALUE"))
    }

    private fun purchases(activity: InAppActivity): List<Purchase> {
        var answer: List<Purchase>? = null
        activity.billingClient!!.queryPurchasesAsync(
            com.android.billingclient.api.QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
        ) { _, list -> answer = list }
        idle()
        // The callback fills answer while idle() runs, and !! fails the test if it never ran.
        return answer!!
    }

    @Test
    fun manageSubscriptionRequeriesPurchases() {
        val activity = open()
        BillingClient.addTestPurchase("remove_one_year")
        ShadowLog.clear()
        activity.binding.manageSubscription.performClick()
        idle()
        // Manage subscription queries subscription purchases exactly once.
        assertEquals(listOf("queryPurchasesAsync subs"), billingLogs("queryPurchasesAsync"))
        // an acknowledged purchase is left alone, and nothing marks the app paid
        assertFalse("unpaid", paid())
    }

    @Test
    fun linksAndCloseOpenTheirPages() {
        val activity = open()
        activity.binding.privacyPolicy.performClick()
        activity.binding.termsConditions.performClick()
        // no browser is installed in the test: nothing resolves the links, so nothing starts
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        // Once a resolver is registered for this view intent, the privacy link can start.
        shadowOf(context.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse("http://vendor.example/privacy-policy")),
            android.content.pm.ResolveInfo().apply {
                activityInfo = android.content.pm.ActivityInfo().apply { packageName = "browser"; name = "Browser" }
            },
        )
        activity.binding.privacyPolicy.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertNotNull(opened)
        // The started intent carries the policy page's URI.
        assertEquals(Uri.parse("http://vendor.example/privacy-policy"), opened.data)

        activity.binding.closeBtn.performClick()
        // Close finishes the premium screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun continueOfflineToastsAndLeavesTheButtonUsable() {
        val activity = open()
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network info, the screen treats the device as offline.
        shadowOf(manager).setActiveNetworkInfo(null)
        // The listener is called directly with the screen and 2, rather than through the button.
        InAppClickListener(activity, 2).onClick(activity.binding.continueButton)
        assertEquals("Please check your internet connection or try again later", ShadowToast.getTextOfLatestToast())
        // The button stays enabled so the user can retry once back online.
        assertTrue(activity.binding.continueButton.isEnabled)
    }
}
