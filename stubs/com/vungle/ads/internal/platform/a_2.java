// Stand-in for Vungle's com.vungle.ads.internal.platform.a_2: the R8 helpers a.
// Why: the Vungle SDK is not served and this name is in no published API. Only the members the
// project calls; there is no SDK behind them here, so the helpers do nothing.
package com.vungle.ads.internal.platform;

public class a_2 {
    public static void a(a_2 target, androidx.core.util.Consumer consumer) {
    }
}
