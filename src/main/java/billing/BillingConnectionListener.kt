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
