// Stand-in for InMobi's com.inmobi.media.oc: the R8 helpers a.
// Why: the InMobi SDK is not served and this name is in no published API. Only the members the
// project calls; there is no SDK behind them here, so the helpers do nothing.
package com.inmobi.media;

public class oc {
    public static void a(oc target) {
    }
}
