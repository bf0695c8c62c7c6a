// Stand-in for Unity Ads's com.unity3d.services.ads.operation.show.ShowOperationState: the R8 helpers b.
// Why: the Unity Ads SDK is not served and this name is in no published API. Only the members the
// project calls; there is no SDK behind them here, so the helpers do nothing.
package com.unity3d.services.ads.operation.show;

public class ShowOperationState {
    public static void b(ShowOperationState state, String value) {
    }
}
