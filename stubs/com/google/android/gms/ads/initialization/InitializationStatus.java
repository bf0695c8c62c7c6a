// Stand-in for Google Mobile Ads' InitializationStatus: what MobileAds.initialize hands its
// listener. The app ignores it, so it carries nothing.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
