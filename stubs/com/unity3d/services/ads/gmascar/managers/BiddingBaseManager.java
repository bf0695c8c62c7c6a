// Stand-in for Unity Ads's com.unity3d.services.ads.gmascar.managers.BiddingBaseManager: the R8 helpers a.
// Why: the Unity Ads SDK is not served and this name is in no published API. Only the members the
// project calls; there is no SDK behind them here, so the helpers do nothing.
package com.unity3d.services.ads.gmascar.managers;

public class BiddingBaseManager {
    public static void a(BiddingBaseManager manager) {
    }
}
