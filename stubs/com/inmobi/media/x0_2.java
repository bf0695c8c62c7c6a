// Stand-in for InMobi's com.inmobi.media.x0_2: the R8 helpers b.
// Why: the InMobi SDK is not served and this name is in no published API. Only the members the
// project calls; there is no SDK behind them here, so the helpers do nothing.
package com.inmobi.media;

public class x0_2 {
    public static void b(f_2 target, String value) {
    }
}
