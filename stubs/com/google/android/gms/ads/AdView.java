// Stand-in for Google Mobile Ads' AdView: a banner view. There is no ad service here, so loadAd
// answers no fill (the listener's onAdFailedToLoad, after a request's delay on the main looper).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * The library's AdView is a ViewGroup with pause, resume and destroy; this stub is a bare
 * FrameLayout without them.
 */
public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(@NonNull Context context) {
        super(context);
    }

    /** No banner is ever shown here, so the size changes nothing. */
    public void setAdSize(@NonNull AdSize adSize) {
    }

    /** No request leaves this machine, so the unit changes nothing. */
    public void setAdUnitId(@NonNull String adUnitId) {
    }

    public void setAdListener(@NonNull AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(@NonNull AdRequest request) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            AdListener listener = adListener;
            if (listener != null) {
                listener.onAdFailedToLoad(LoadAdError.noFill());
            }
        }, LoadAdError.ANSWER_DELAY_MS);
    }
}
