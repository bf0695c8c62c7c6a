// Stand-in for Google Mobile Ads' LoadAdError: the error a load callback receives. With no ad
// service here every load fails with NO_FILL (code 3, "No fill.").
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public class LoadAdError extends AdError {
    /** An ad request takes time: the no-fill answer comes this long after the load. */
    public static final long ANSWER_DELAY_MS = 500;

    /**
     * The library's constructor also takes a cause and a ResponseInfo; this stub takes neither and
     * has no getResponseInfo.
     */
    public LoadAdError(int code, @NonNull String message, @NonNull String domain) {
        super(code, message, domain);
    }

    /** The error every load of this stand-in answers with: code 3, no fill. */
    @NonNull
    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
    }
}
