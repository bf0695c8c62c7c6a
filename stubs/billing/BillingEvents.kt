// Stand-in for the billing library: this is one of its own classes under another name, which the
// app's purchase code (InAppResultCallback and the purchase listeners) calls; there is no billing
// service here, so it answers as the billing stand-in does (unpaid).
package billing

import com.android.billingclient.api.BillingResult

/** Billing log events: why a purchase-flow step failed, for the billing logger. */
object BillingEvents {
    fun create(reason: Int, operation: Int, result: BillingResult): String =
        "reason=$reason operation=$operation response=${result.responseCode} ${result.debugMessage}"
}
