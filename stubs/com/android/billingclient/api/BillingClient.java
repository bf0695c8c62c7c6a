// Stand-in for Google Play Billing's `BillingClient` (com.android.billingclient:billing).
// Why: the real client talks to the Play Store's billing service, which does not exist here.
// Behaviour (the app always ends up unpaid):
//   - startConnection: onBillingSetupFinished(OK) posted on the main looper; the client is then ready.
//   - queryPurchasesAsync: OK with no purchases (posted on the main looper), unless a test added
//     one with addTestPurchase.
//   - queryProductDetailsAsync: OK with one ProductDetails per requested product, built from the
//     request only (see ProductDetails).
//   - acknowledgePurchase: OK for the token of a purchase a test added, ITEM_NOT_OWNED otherwise.
//   - calls before the connection is set up (or after endConnection) answer SERVICE_DISCONNECTED.
// The public fields and executeAsync/reportResult at the end exist because the app's decompiled
// launch path (InAppResultCallback) reads them; see the comments there. No network.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import org.json.JSONException;
import org.json.JSONObject;

public class BillingClient {
    private static final String TAG = "BillingClient";
    private static final int DISCONNECTED = 0;
    private static final int CONNECTING = 1;
    private static final int CONNECTED = 2;
    private static final int CLOSED = 3;

    /** Purchases added by a test's own call; nothing else writes this list. */
    private static final List<Purchase> testPurchases = new ArrayList<>();

    private volatile int state = DISCONNECTED;

    private BillingClient(Context context, PurchasesUpdatedListener listener, boolean pendingPurchasesEnabled) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
        this.broadcastManager = new BroadcastManager(listener);
        this.pendingPurchasesEnabled = pendingPurchasesEnabled;
    }

    @NonNull
    public static Builder newBuilder(@NonNull Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchases;

        private Builder(Context context) {
            this.context = context;
        }

        @NonNull
        public Builder setListener(@NonNull PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        @NonNull
        public Builder enablePendingPurchases() {
            this.pendingPurchases = true;
            return this;
        }

        @NonNull
        public BillingClient build() {
            if (context == null) throw new IllegalArgumentException("Please provide a valid Context.");
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            // Play Billing's build throws when enablePendingPurchases was not called; here the
            // flag is only recorded, so a client without it still builds.
            return new BillingClient(context, listener, pendingPurchases);
        }
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {}
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {}
    }

    public boolean isReady() {
        return state == CONNECTED;
    }

    public void startConnection(@NonNull final BillingClientStateListener listener) {
        if (state == CONNECTED) {
            post(() -> listener.onBillingSetupFinished(ok()));
            return;
        }
        state = CONNECTING;
        post(() -> {
            if (state != CONNECTING) return; // endConnection came first
            state = CONNECTED;
            listener.onBillingSetupFinished(ok());
        });
    }

    public void endConnection() {
        state = CLOSED;
    }

    public void queryPurchasesAsync(@NonNull QueryPurchasesParams params, @NonNull final PurchasesResponseListener listener) {
        android.util.Log.d("BillingClient", "queryPurchasesAsync " + params.productType);
        if (!isReady()) {
            post(() -> listener.onQueryPurchasesResponse(b.j, new ArrayList<>()));
            return;
        }
        final List<Purchase> found = new ArrayList<>();
        synchronized (testPurchases) {
            for (Purchase p : testPurchases) {
                if (params.productType.equals(p.c.optString("productType"))) found.add(p);
            }
        }
        post(() -> listener.onQueryPurchasesResponse(ok(), found));
    }

    public void queryProductDetailsAsync(@NonNull QueryProductDetailsParams params, @NonNull final ProductDetailsResponseListener listener) {
        StringBuilder ids = new StringBuilder();
        for (QueryProductDetailsParams.Product product : params.products) ids.append(' ').append(product.productId);
        android.util.Log.d("BillingClient", "queryProductDetailsAsync" + ids);
        if (!isReady()) {
            post(() -> listener.onProductDetailsResponse(b.j, new ArrayList<>()));
            return;
        }
        final List<ProductDetails> details = new ArrayList<>();
        // Every requested id gets details, even one no store knows; Play Billing leaves unknown
        // products out of the list.
        for (QueryProductDetailsParams.Product product : params.products) {
            details.add(new ProductDetails(product.productId, product.productType));
        }
        post(() -> listener.onProductDetailsResponse(ok(), details));
    }

    public void acknowledgePurchase(@NonNull AcknowledgePurchaseParams params, @NonNull final AcknowledgePurchaseResponseListener listener) {
        if (!isReady()) {
            post(() -> listener.onAcknowledgePurchaseResponse(b.j));
            return;
        }
        BillingResult result = new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token.");
        synchronized (testPurchases) {
            for (int i = 0; i < testPurchases.size(); i++) {
                Purchase p = testPurchases.get(i);
                if (p.getPurchaseToken().equals(params.purchaseToken)) {
                    testPurchases.set(i, withAcknowledged(p));
                    result = ok();
                    break;
                }
            }
        }
        final BillingResult answer = result;
        post(() -> listener.onAcknowledgePurchaseResponse(answer));
    }

    // ---- Test hook -------------------------------------------------------------------------

    /**
     * Only a test's own call may use this; nothing in the app calls it. Adds an acknowledged,
     * purchased subscription for {@code productId}, answered by every later queryPurchasesAsync
     * for subscriptions (from any client) until {@link #clearTestPurchases()}.
     */
    public static void addTestPurchase(@NonNull String productId) {
        try {
            JSONObject json = new JSONObject();
            json.put("productId", productId);
            json.put("productType", ProductType.SUBS);
            json.put("purchaseToken", "test-token-" + productId);
            json.put("purchaseState", Purchase.PurchaseState.PURCHASED);
            json.put("acknowledged", true);
            synchronized (testPurchases) {
                // The purchase carries an empty signature, unlike one from Play, which is signed.
                testPurchases.add(new Purchase(json.toString(), ""));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Only a test's own call may use this: removes what addTestPurchase added. */
    public static void clearTestPurchases() {
        synchronized (testPurchases) {
            testPurchases.clear();
        }
    }

    // ---- Read by the app's launch path (InAppResultCallback.onProductDetailsResponse) ---------

    public final Context context;
    public final Handler handler;
    public final BroadcastManager broadcastManager;
    public final BillingLogger billingLogger = new BillingLogger();
    public final String libraryVersion = "stand-in";
    public final boolean pendingPurchasesEnabled;
    public final boolean alternativeBillingEnabled = false;
    public final boolean subscriptionsSupported = true;
    public final boolean extraParamsSupported = true;
    public final boolean multiItemSupported = true;
    public final boolean productDetailsSupported = true;
    public final boolean offerIdTokenSupported = true;
    public final boolean personalizedOffersSupported = true;

    /** Holds the purchases-updated listener given to the builder. */
    public static final class BroadcastManager {
        public final Receiver receiver;

        BroadcastManager(PurchasesUpdatedListener listener) {
            this.receiver = new Receiver(listener);
        }
    }

    public static final class Receiver {
        @Nullable
        public final PurchasesUpdatedListener purchasesUpdatedListener;

        Receiver(PurchasesUpdatedListener listener) {
            this.purchasesUpdatedListener = listener;
        }
    }

    /** Writes each billing event it is given to Logcat. */
    public static final class BillingLogger {
        public void log(@Nullable Object event) {
            Log.d(TAG, "billing event: " + event);
        }
    }

    /** Hands a purchase-flow result to the purchases listener, posted on the main looper, without purchases. */
    public void reportResult(@NonNull final BillingResult result) {
        final PurchasesUpdatedListener listener = broadcastManager.receiver.purchasesUpdatedListener;
        if (listener != null) post(() -> listener.onPurchasesUpdated(result, null));
    }

    /**
     * There is no billing service to run a request against: nothing is run and null is returned,
     * which the caller reports as a failed (disconnected) purchase flow.
     */
    @Nullable
    public Future<?> executeAsync(@NonNull Callable<?> callable, long timeoutMillis, @Nullable Runnable onTimeout, @Nullable Handler handler) {
        return null;
    }

    // ---- helpers -------------------------------------------------------------------------------

    private static BillingResult ok() {
        return new BillingResult(BillingResponseCode.OK, "");
    }

    private void post(Runnable r) {
        handler.post(r);
    }

    private static Purchase withAcknowledged(Purchase p) {
        try {
            JSONObject json = new JSONObject(p.getOriginalJson());
            json.put("acknowledged", true);
            return new Purchase(json.toString(), p.getSignature());
        } catch (JSONException e) {
            return p;
        }
    }
}
