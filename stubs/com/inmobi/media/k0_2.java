// Stand-in for InMobi's com.inmobi.media.k0_2: the R8 helpers c.a.
// Why: the InMobi SDK is not served and this name is in no published API. Only the members the
// project calls; there is no SDK behind them here, so the helpers do nothing.
package com.inmobi.media;

public class k0_2 {

    public static final class c {
        public static void a(k0_2 target) {
        }
    }
}
