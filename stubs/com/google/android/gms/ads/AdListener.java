// Stand-in for Google Mobile Ads' AdListener: the banner's load callbacks.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/**
 * The library's AdListener also has onAdClicked, onAdClosed, onAdImpression and onAdOpened; this
 * stub has only the two load callbacks.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(@NonNull LoadAdError error) {
    }
}
