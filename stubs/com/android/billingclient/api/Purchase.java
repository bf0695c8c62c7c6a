// Stand-in for Google Play Billing's `Purchase` (com.android.billingclient:billing).
// Why: the real billing client talks to the Play Store's billing service, which does not exist
// here. A purchase here is only ever one a test added with BillingClient.addTestPurchase;
// its JSON (field `c`, which the app reads directly, and getOriginalJson) is the stand-in's own:
// productId, purchaseToken, purchaseState (a PurchaseState value) and acknowledged. Its signature
// is empty, so the app's signature check does not verify it.
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    private final String originalJson;
    private final String signature;
    /** The parsed purchase JSON; the app reads it directly (e.g. c.optBoolean("acknowledged")). */
    public final JSONObject c;

    public Purchase(@NonNull String jsonPurchaseInfo, @NonNull String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        this.c = new JSONObject(jsonPurchaseInfo);
    }

    @NonNull
    public String getOriginalJson() {
        return originalJson;
    }

    @NonNull
    public String getSignature() {
        return signature;
    }

    @NonNull
    public String getPurchaseToken() {
        return c.optString("purchaseToken");
    }

    public int getPurchaseState() {
        // Returns the stored number as it is, or 0 when it is absent; Play Billing maps a stored 4
        // to PENDING and any other value to PURCHASED.
        return c.optInt("purchaseState", PurchaseState.UNSPECIFIED_STATE);
    }

    public boolean isAcknowledged() {
        return c.optBoolean("acknowledged", false);
    }

    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {}
    }
}
