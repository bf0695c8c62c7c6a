// Stand-in for InMobi's com.inmobi.ads.controllers.e_2: the R8 helpers r, o, t, n.
// Why: the InMobi SDK is not served and this name is in no published API. Only the members the
// project calls; there is no SDK behind them here, so the helpers do nothing.
package com.inmobi.ads.controllers;

public class e_2 {
    public static void r(e_2 target, byte[] bytes) {
    }
    public static void o(e_2 target, com.inmobi.ads.banner.a_2 banner) {
    }
    public static void t(e_2 target, java.util.Map map) {
    }
    public static void n(e_2 target, String value) {
    }
}
