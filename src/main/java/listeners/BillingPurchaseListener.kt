/*
 * Reacts to billing results for the in-app purchase screen. A purchase query result leads the
 * activity to acknowledge purchases. saveSubscriptionPlan records an active plan as a boolean flag
 * in shared preferences. Both methods act only when the response code is OK, and otherwise do
 * nothing.
 */
package listeners

import android.content.Context
import billing.PurchaseQueryListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.telvinia.wedding.dress.women.photo.editor.activities.InAppActivity

class BillingPurchaseListener(val activity: InAppActivity) : PurchaseQueryListener {

    override fun onPurchasesResult(billingResult: BillingResult, purchases: List<Purchase>) {
        val activity = activity
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            for (purchase in purchases) {
                // Pending purchases are skipped, and so are purchases that are already
                // acknowledged, so each purchase is acknowledged through the activity only once.
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                    activity.acknowledgePurchase(purchase)
                }
            }
        }
    }

    fun saveSubscriptionPlan(billingResult: BillingResult) {
        val activity = activity
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // The preferences file and the key share one name. This method only ever writes true
            // to it.
            val pref = activity.applicationContext.getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", Context.MODE_PRIVATE)
                .edit()
            pref.putBoolean("SUBSCRIPTION_PLAN_VALUE", true)
            pref.apply()
        }
    }
}
