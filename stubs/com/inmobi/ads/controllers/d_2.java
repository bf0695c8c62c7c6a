// Stand-in for InMobi's com.inmobi.ads.controllers.d_2: the R8 helpers y, C.
// Why: the InMobi SDK is not served and this name is in no published API. Only the members the
// project calls; there is no SDK behind them here, so the helpers do nothing.
package com.inmobi.ads.controllers;

public class d_2 {
    public static void y(d_2 target, com.inmobi.ads.AdMetaInfo adMetaInfo) {
    }
    public static void C(d_2 target) {
    }
}
