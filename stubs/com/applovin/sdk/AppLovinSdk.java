// Stand-in for AppLovin's AppLovinSdk: there is no ad service to start, so initializeSdk only
// calls the listener back (posted on the main looper); the mediation provider is just kept.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AppLovinSdk {
    private static AppLovinSdk instance;

    private String mediationProvider;

    private AppLovinSdk() {
    }

    /** One SDK object for the whole process, whatever context asks for it. */
    @NonNull
    public static synchronized AppLovinSdk getInstance(@NonNull Context context) {
        // The context is ignored, so every caller gets the same instance.
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    @Nullable
    public String getMediationProvider() {
        return mediationProvider;
    }

    public void setMediationProvider(@Nullable String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    public void initializeSdk(@Nullable SdkInitializationListener listener) {
        if (listener == null) {
            return;
        }
        AppLovinSdkConfiguration configuration = new AppLovinSdkConfiguration() {
        };
        // Reports success on a later main-looper turn without contacting any server.
        new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(configuration));
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(@NonNull AppLovinSdkConfiguration configuration);
    }
}
