// Stand-in for Unity Ads' IUnityAdsInitializationListener: onInitializationComplete only.
// Why: the Unity Ads SDK is not served. The one member the project calls.
package com.unity3d.ads;

/**
 * Unity Ads' interface also declares onInitializationFailed(error, message). This one does not, so
 * implementers here need not override it.
 */
public interface IUnityAdsInitializationListener {
    void onInitializationComplete();
}
