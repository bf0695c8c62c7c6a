// Stand-in for Google Play Billing's `BillingResult` (com.android.billingclient:billing).
// Why: the real billing client talks to the Play Store's billing service, which does not exist
// here. This one is a plain value: a response code and a debug message.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    /**
     * Play Billing builds results with BillingResult.newBuilder(); here only code in this package
     * can make one.
     */
    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage == null ? "" : debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    @NonNull
    public String getDebugMessage() {
        return debugMessage;
    }

    @Override
    public String toString() {
        return "BillingResult{responseCode=" + responseCode + ", debugMessage=" + debugMessage + "}";
    }
}
