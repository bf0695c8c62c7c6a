// Stand-in for AppLovin MAX's MaxInterstitialAd: no ad service here; every loadAd answers no fill
// (the listener's onAdLoadFailed, posted on the main looper), so the ad is never ready.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    private MaxAdRevenueListener revenueListener;
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(@NonNull String adUnitId, @NonNull Activity activity) {
        // The activity argument is ignored.
        this.adUnitId = adUnitId;
    }

    public void setListener(@Nullable MaxAdListener listener) {
        this.listener = listener;
    }

    /** Kept for paid impressions; with no fill there are none. */
    public void setRevenueListener(@Nullable MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    /**
     * Answers no fill. The listener is read when the answer is delivered, so one set right after
     * loadAd (as the app does) still hears it.
     */
    public void loadAd() {
        // Always fails here with code 204 after LoadAdError.ANSWER_DELAY_MS, where MAX would
        // request an ad from its networks.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            MaxAdListener current = listener;
            if (current != null) {
                current.onAdLoadFailed(adUnitId, new NoFillError());
            }
        }, com.google.android.gms.ads.LoadAdError.ANSWER_DELAY_MS);
    }

    /** No ad ever loads here. */
    public boolean isReady() {
        return false;
    }

    /** With no ad loaded there is nothing to show; like an unready ad, this only logs. */
    public void showAd() {
        Log.w("MaxInterstitialAd", "showAd: no ad is loaded for " + adUnitId);
    }

    private static final class NoFillError implements MaxError {
        @Override
        public int getCode() {
            return 204;
        }

        @NonNull
        @Override
        public String getMessage() {
            return "No Fill";
        }

        @NonNull
        @Override
        public String toString() {
            return "MaxError{code=204, message=No Fill}";
        }
    }
}
