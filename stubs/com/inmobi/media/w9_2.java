// Stand-in for InMobi's com.inmobi.media.w9_2: the R8 helpers b.
// Why: the InMobi SDK is not served and this name is in no published API. Only the members the
// project calls; there is no SDK behind them here, so the helpers do nothing.
package com.inmobi.media;

public class w9_2 {
    public static void b(w9_2 target) {
    }
}
