// Stand-in for Vungle's com.vungle.ads.internal.network.f_2: the R8 helpers a.
// Why: the Vungle SDK is not served and this name is in no published API. Only the members the
// project calls; there is no SDK behind them here, so the helpers do nothing.
package com.vungle.ads.internal.network;

public class f_2 {
    public static void a(f_2 target, String value) {
    }
}
