// Stand-in for InMobi's com.inmobi.media.mb: the R8 helpers a.
// Why: the InMobi SDK is not served and this name is in no published API. Only the members the
// project calls; there is no SDK behind them here, so the helpers do nothing.
package com.inmobi.media;

public class mb {
    public static void a(mb target, Object value) {
    }
}
