// Stand-in for Google Mobile Ads' RewardedInterstitialAd: no ad service here; every load answers
// no fill (the callback's onAdFailedToLoad with code 3, posted on the main looper), so no
// RewardedInterstitialAd is ever handed out.
package com.google.android.gms.ads.rewardedinterstitial;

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
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public final class RewardedInterstitialAd {
    private FullScreenContentCallback fullScreenContentCallback;

    private RewardedInterstitialAd() {
    }

    public static void load(@NonNull Context context, @NonNull String adUnitId,
                            @NonNull AdRequest adRequest,
                            @NonNull RewardedInterstitialAdLoadCallback loadCallback) {
        // The library sends the request to its server; this stub ignores context, unit id and
        // request and always answers no fill after ANSWER_DELAY_MS.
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

    /**
     * Nothing can be shown here: the content callback hears that the show failed, and no reward is
     * granted.
     */
    public void show(@NonNull Activity activity, @NonNull OnUserEarnedRewardListener listener) {
        // Both the Activity and the reward listener are ignored, while the library shows the ad
        // over the Activity and calls the listener when the reward is earned; with no callback
        // set, nothing happens at all.
        FullScreenContentCallback callback = fullScreenContentCallback;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToShowFullScreenContent(
                    new AdError(0, "No ad to show.", "com.google.android.gms.ads")));
        }
    }
}
