// Stand-in for the billing library: this is one of its own classes under another name, which the
// app's purchase code (InAppResultCallback and the purchase listeners) calls; there is no billing
// service here, so it answers as the billing stand-in does (unpaid).
package billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener

/**
 * The purchases-query answer in the app's own form: queryPurchasesAsync hands its answer to
 * [onPurchasesResult].
 */
interface PurchaseQueryListener : PurchasesResponseListener {
    fun onPurchasesResult(billingResult: BillingResult, purchases: List<Purchase>)

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>) =
        onPurchasesResult(billingResult, purchases)
}
