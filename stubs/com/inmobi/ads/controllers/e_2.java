// Stand-in for InMobi's com.inmobi.ads.controllers.e_2: the R8 helpers r, o, t, n.
// Why: the InMobi SDK is not served and this name is in no published API. Only the members the
// project calls; there is no SDK behind them here, so the helpers do nothing.
package com.inmobi.ads.controllers;

public class e_2 {
    public static void r(com.inmobi.ads.controllers.e_2 p0, byte[] p1) {
    }
    public static void o(com.inmobi.ads.controllers.e_2 p0, com.inmobi.ads.banner.a_2 p1) {
    }
    public static void t(com.inmobi.ads.controllers.e_2 p0, java.util.Map p1) {
    }
    public static void n(com.inmobi.ads.controllers.e_2 p0, String p1) {
    }
}
