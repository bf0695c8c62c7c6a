// Stand-in for Google Play Billing's `ProductDetails` (com.android.billingclient:billing).
// Why: the real billing client talks to the Play Store's billing service, which does not exist
// here. Built by the stand-in from the product a query asked for: its id and
// type only. A subscription gets one offer whose token is made from the product id (so a purchase
// flow can be asked for); there is no title, price or pricing phase, because there is no store.
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.Collections;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    /**
     * The product's JSON as the app's decompiled launch path (InAppResultCallback) reads it: the id
     * and type only, no package name.
     */
    public final JSONObject json = new JSONObject();
    /** Read by the same launch path: no details token and no serialized doc id here. */
    public final String detailsToken = "";
    public final String serializedDocId = null;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
        try {
            json.put("productId", productId);
            json.put("type", productType);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // A subscription gets one offer whose token is just "offer:" plus the id, so "gold" gives
        // "offer:gold"; Play Billing returns the offers and tokens the store issued.
        this.subscriptionOfferDetails = BillingClient.ProductType.SUBS.equals(productType)
                ? Collections.singletonList(new SubscriptionOfferDetails("offer:" + productId))
                : null;
    }

    @NonNull
    public String getProductId() {
        return productId;
    }

    @NonNull
    public String getProductType() {
        return productType;
    }

    /** One offer for a subscription, null for any other product type. */
    @Nullable
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    /** Read by the app's launch path; a subscription has no one-time offer, so always null. */
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        // Always null here, even for an in-app product, for which Play Billing returns its
        // one-time offer.
        return null;
    }

    public static final class OneTimePurchaseOfferDetails {
        private final String offerToken;

        OneTimePurchaseOfferDetails(String offerToken) {
            this.offerToken = offerToken;
        }

        @NonNull
        public String getOfferToken() {
            return offerToken;
        }
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;

        SubscriptionOfferDetails(String offerToken) {
            this.offerToken = offerToken;
        }

        @NonNull
        public String getOfferToken() {
            return offerToken;
        }
    }
}
