// Stand-in for Google Mobile Ads' AdError: a code, a message and a domain, as handed to the
// app's failure callbacks.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, @NonNull String message, @NonNull String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    @NonNull
    public String getMessage() {
        return message;
    }

    /** No error here is caused by another one. */
    @Nullable
    public AdError getCause() {
        return null;
    }

    @NonNull
    @Override
    public String toString() {
        // The library's AdError returns JSON text here, cause included; this stub returns one
        // braced line.
        return "{ Code: " + code + ", Message: " + message + ", Domain: " + domain + " }";
    }
}
