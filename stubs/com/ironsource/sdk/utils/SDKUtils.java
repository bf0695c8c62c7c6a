// Stand-in for ironSource's SDKUtils: getSDKVersion only.
// Why: the ironSource SDK is not on the class path. No SDK here, so no version: an empty string.
package com.ironsource.sdk.utils;

public final class SDKUtils {
    public static String getSDKVersion() {
        return "";
    }
}
