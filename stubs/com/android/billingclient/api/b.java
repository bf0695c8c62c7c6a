// Stand-in for Google Play Billing's `b` (com.android.billingclient:billing).
// Why: the real billing client talks to the Play Store's billing service, which does not exist
// here. The app's decompiled launch path (InAppResultCallback) reads ready-made
// results from this obfuscated-looking class and builds one with b.a(code, message). Each value
// below is chosen from what its caller reports it for (the caller's log text), not copied.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public final class b {
    /** Additional params for the buy intent are not supported. */
    public static final BillingResult f = new BillingResult(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support extra params.");
    /** The client is not ready / the buy-intent request could not be made. */
    public static final BillingResult j = new BillingResult(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    /** The buy-intent request timed out. */
    public static final BillingResult k = new BillingResult(BillingClient.BillingResponseCode.SERVICE_TIMEOUT, "Timeout communicating with service.");
    /** Subscriptions are not supported. */
    public static final BillingResult l = new BillingResult(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support subscriptions.");
    /** Multi-item purchases are not supported. */
    public static final BillingResult m = new BillingResult(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support multi-item purchases.");
    /** Offer id tokens are not supported. */
    public static final BillingResult n = new BillingResult(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support offer id tokens.");
    /** Purchases with ProductDetails are not supported. */
    public static final BillingResult o = new BillingResult(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support ProductDetails.");
    /** No purchases-updated listener is registered. */
    public static final BillingResult q = new BillingResult(BillingClient.BillingResponseCode.DEVELOPER_ERROR, "No purchases updated listener.");

    private b() {}

    @NonNull
    public static BillingResult a(int responseCode, String debugMessage) {
        return new BillingResult(responseCode, debugMessage);
    }
}
