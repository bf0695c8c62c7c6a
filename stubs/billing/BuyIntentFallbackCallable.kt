// Stand-in for the billing library: this is one of its own classes under another name, which the
// app's purchase code (InAppResultCallback and the purchase listeners) calls; there is no billing
// service here, so it answers as the billing stand-in does (unpaid).
package billing

import android.os.Bundle
import com.android.billingclient.api.BillingClient

/**
 * Asks the billing service for the buy intent of [productId] without extra parameters, for a
 * client that does not support them. There is no billing service here: "billing unavailable".
 */
class BuyIntentFallbackCallable(
    billingClient: BillingClient,
    productId: String,
    productType: String,
) : java.util.concurrent.Callable<Bundle> {
    /**
     * Its arguments are ignored; the library's callable asks the billing service.
     */
    override fun call(): Bundle = billingUnavailable()
}
