// Stand-in for the billing library: this is one of its own classes under another name, which the
// app's purchase code (InAppResultCallback and the purchase listeners) calls; there is no billing
// service here, so it answers as the billing stand-in does (unpaid).
package billing

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails

/**
 * The parameters of one purchase flow as the premium screen's launch path (InAppResultCallback)
 * fills them in: the products to buy, and the subscription update, which it leaves empty.
 */
class PurchaseParams {
    var hasPackageName = false
    var accountId: String? = null
    var obfuscatedProfileId: String? = null
    var offerPersonalized = false
    var updateParams = UpdateParams()
    var skuDetailsList: List<SkuDetails> = ArrayList()
    var productParamsList: List<ProductParams?> = ArrayList()

    /** One product to buy with the offer chosen for it. */
    class ProductParams(builder: Builder) {
        val product: ProductDetails = builder.product!!
        val offerToken: String = builder.offerToken!!

        class Builder {
            var product: ProductDetails? = null
            var offerToken: String? = null
        }
    }

    /** Replacing an owned subscription: 0 and null mean none. */
    class UpdateParams {
        var oldPurchaseToken: String? = null
        var prorationMode = 0
        var replacementMode = 0
        var originalExternalTransactionId: String? = null
    }
}
