// Stand-in for AppLovin MAX's MaxAd: an ad that loaded. No ad loads here, so nothing here makes
// one; the app reads these members in its revenue tracker.
package com.applovin.mediation;

import androidx.annotation.NonNull;

public interface MaxAd {
    @NonNull
    MaxAdFormat getFormat();

    @NonNull
    String getAdUnitId();

    @NonNull
    String getNetworkName();

    double getRevenue();
}
