// Stand-in for Google Play Billing's `SkuDetails` (com.android.billingclient:billing).
// Why: the real billing client talks to the Play Store's billing service, which does not exist
// here. The app's decompiled launch path (InAppResultCallback) only names this
// type (an always-empty list of it, a cast); the stand-in never creates one.
package com.android.billingclient.api;

public final class SkuDetails {
    /**
     * Nothing can build one here; the library's constructor parses JSON.
     */
    private SkuDetails() {}
}
