// Stand-in for AppLovin MAX's MaxAdRevenueListener: told when a shown ad earns revenue. No ad is
// shown here, so nothing calls it.
package com.applovin.mediation;

import androidx.annotation.NonNull;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(@NonNull MaxAd ad);
}
