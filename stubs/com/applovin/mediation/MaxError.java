// Stand-in for AppLovin MAX's MaxError: the error a MAX listener receives. Here every load fails
// with no fill (code 204).
package com.applovin.mediation;

import androidx.annotation.NonNull;

public interface MaxError {
    int getCode();

    @NonNull
    String getMessage();
}
