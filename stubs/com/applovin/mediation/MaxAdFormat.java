// Stand-in for AppLovin MAX's MaxAdFormat: the kind of a MaxAd, read by the app through its label.
package com.applovin.mediation;

import androidx.annotation.NonNull;

public final class MaxAdFormat {
    private final String label;

    /**
     * No instance can exist here, unlike MAX's BANNER or INTERSTITIAL constants.
     */
    private MaxAdFormat(@NonNull String label) {
        this.label = label;
    }

    @NonNull
    public String getLabel() {
        return label;
    }

    @NonNull
    @Override
    public String toString() {
        return "MaxAdFormat{label=" + label + "}";
    }
}
