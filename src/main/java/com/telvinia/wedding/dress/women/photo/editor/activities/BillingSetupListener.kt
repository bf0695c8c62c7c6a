/*
 * Reacts to the billing connection that SplashActivity starts. When setup finishes, it asks the
 * activity's billingClient for subscription purchases and passes the answer, the setup result and
 * the activity to PurchaseResponseListener. A dropped connection is only logged.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryPurchasesParams
import listeners.PurchaseResponseListener

class BillingSetupListener(private val activity: SplashActivity) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val dBillingClient = activity.billingClient
        // The client is read from the activity when the callback runs, so if onDestroy has already
        // set it to null, no query is made.
        if (dBillingClient != null) {
            val queryParams = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
            dBillingClient.queryPurchasesAsync(queryParams, PurchaseResponseListener(billingResult, activity, 1))
        }
    }

    override fun onBillingServiceDisconnected() {
        Log.e("subscriptionLogs", "Service Disconnected ")
    }
}
