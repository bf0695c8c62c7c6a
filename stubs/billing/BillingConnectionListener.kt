// Stand-in for the billing library: this is one of its own classes under another name, which the
// app's purchase code (InAppResultCallback and the purchase listeners) calls; there is no billing
// service here, so it answers as the billing stand-in does (unpaid).
package billing

import android.util.Log
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

/** Logs how the billing connection of the premium screen went; the screen queries on its own. */
class BillingConnectionListener : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Log.d("subscriptionLogs", "Billing setup finished: ${billingResult.responseCode}")
    }

    override fun onBillingServiceDisconnected() {
        Log.e("subscriptionLogs", "Service Disconnected ")
    }
}
