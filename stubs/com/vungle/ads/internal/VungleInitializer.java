// Stand-in for Vungle's com.vungle.ads.internal.VungleInitializer: the R8 helpers b.
// Why: the Vungle SDK is not served and this name is in no published API. Only the members the
// project calls; there is no SDK behind them here, so the helpers do nothing.
package com.vungle.ads.internal;

public class VungleInitializer {
    public static void b(com.vungle.ads.q_2 target, VungleInitializer initializer) {
    }
}
