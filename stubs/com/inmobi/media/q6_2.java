// Stand-in for InMobi's com.inmobi.media.q6_2: the R8 helpers d.
// Why: the InMobi SDK is not served and this name is in no published API. Only the members the
// project calls; there is no SDK behind them here, so the helpers do nothing.
package com.inmobi.media;

public class q6_2 {
    public static void d(q6_2 target) {
    }
}
