// Stand-in for InMobi's com.inmobi.media.d8_2: the R8 helpers a.
// Why: the InMobi SDK is not served and this name is in no published API. Only the members the
// project calls; there is no SDK behind them here, so the helpers do nothing.
package com.inmobi.media;

public class d8_2 {
    public static void a(d8_2 target) {
    }
}
