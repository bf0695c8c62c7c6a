// Stand-in for AppLovin's AppLovinSdkConfiguration: what AppLovinSdk.initializeSdk hands its
// listener. The app ignores it, so it carries nothing.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
