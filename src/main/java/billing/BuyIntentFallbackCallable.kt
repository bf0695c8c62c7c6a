package billing

import android.os.Bundle
import com.android.billingclient.api.BillingClient

/**
 * Asks the billing service for the buy intent of [productId] without extra parameters, for a
 * client that does not support them. There is no billing service here: "billing unavailable".
 */
class BuyIntentFallbackCallable(
    val billingClient: BillingClient,
    val productId: String,
    val productType: String,
) : java.util.concurrent.Callable<Bundle> {
    override fun call(): Bundle = billingUnavailable()
}
