// Stand-in for InMobi's com.inmobi.media.n5_2: the R8 helpers e.
// Why: the InMobi SDK is not served and this name is in no published API. Only the members the
// project calls; there is no SDK behind them here, so the helpers do nothing.
package com.inmobi.media;

public class n5_2 {
    public static void e(n5_2 target) {
    }
}
