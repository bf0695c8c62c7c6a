// Stand-in for Google Mobile Ads' OnInitializationCompleteListener: called back by
// MobileAds.initialize once it is done.
package com.google.android.gms.ads.initialization;

import androidx.annotation.NonNull;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(@NonNull InitializationStatus initializationStatus);
}
