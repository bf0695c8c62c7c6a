package billing

import com.android.billingclient.api.BillingResult

/** Billing log events: why a purchase-flow step failed, for the billing logger. */
object BillingEvents {
    fun create(reason: Int, operation: Int, result: BillingResult): String =
        "reason=$reason operation=$operation response=${result.responseCode} ${result.debugMessage}"
}
