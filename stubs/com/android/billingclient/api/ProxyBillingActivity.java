// Stand-in for Google Play Billing's `ProxyBillingActivity` (com.android.billingclient:billing).
// Why: the real billing client talks to the Play Store's billing service, which does not exist
// here. The app's decompiled launch path (InAppResultCallback) starts it with a
// BUY_INTENT extra. There is no purchase sheet to show: it finishes at once.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishes at once, while the library's activity runs a purchase flow.
        finish();
    }
}
