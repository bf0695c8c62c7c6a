// Stand-in for the billing library: this is one of its own classes under another name, which the
// app's purchase code (InAppResultCallback and the purchase listeners) calls; there is no billing
// service here, so it answers as the billing stand-in does (unpaid).
package billing

import android.os.Bundle
import com.android.billingclient.api.BillingClient

/**
 * Asks the billing service for the buy intent of [productId] with the extra parameters in
 * [extraParams]. There is no billing service here, so the answer is "billing unavailable".
 */
class BuyIntentCallable(
    billingClient: BillingClient,
    requestVersion: Int,
    productId: String,
    productType: String,
    params: PurchaseParams,
    extraParams: Bundle,
) : java.util.concurrent.Callable<Bundle> {
    /**
     * All arguments are ignored; the library's callable would ask the billing service instead.
     */
    override fun call(): Bundle = billingUnavailable()
}

internal fun billingUnavailable() = Bundle().apply {
    putInt("RESPONSE_CODE", 3)
    putString("DEBUG_MESSAGE", "Billing service unavailable on device.")
}
