// Stand-in for Google Mobile Ads' AppOpenAd: no ad service here; every load answers no fill
// (the callback's onAdFailedToLoad with code 3, posted on the main looper), so no AppOpenAd is
// ever handed out.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public final class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    private FullScreenContentCallback fullScreenContentCallback;

    private AppOpenAd() {
    }

    public static void load(@NonNull Context context, @NonNull String adUnitId,
                            @NonNull AdRequest request, int orientation,
                            @NonNull AppOpenAdLoadCallback loadCallback) {
        // The library sends the request to its server; this stub ignores context, unit id, request
        // and orientation and always answers no fill after ANSWER_DELAY_MS.
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> loadCallback.onAdFailedToLoad(LoadAdError.noFill()), LoadAdError.ANSWER_DELAY_MS);
    }

    @Nullable
    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(@Nullable FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /** Nothing can be shown here: the content callback hears that the show failed. */
    public void show(@NonNull Activity activity) {
        // The Activity is ignored, unlike the library, which shows the ad over it; with no
        // callback set, nothing happens at all.
        FullScreenContentCallback callback = fullScreenContentCallback;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToShowFullScreenContent(
                    new AdError(0, "No ad to show.", "com.google.android.gms.ads")));
        }
    }

    /** Told how an app-open load ended; does nothing unless the app overrides it. */
    public abstract static class AppOpenAdLoadCallback {
        public AppOpenAdLoadCallback() {
        }

        public void onAdLoaded(@NonNull AppOpenAd ad) {
        }

        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        }
    }
}
