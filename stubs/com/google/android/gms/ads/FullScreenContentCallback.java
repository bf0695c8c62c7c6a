// Stand-in for Google Mobile Ads' FullScreenContentCallback: the events of a full-screen ad
// (shown, dismissed, failed to show). Every method does nothing unless the app overrides it.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/**
 * The library's callback also has onAdClicked and onAdImpression; this stub has neither.
 */
public abstract class FullScreenContentCallback {
    public FullScreenContentCallback() {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
    }
}
