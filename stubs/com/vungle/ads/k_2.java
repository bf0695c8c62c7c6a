// Stand-in for Vungle's com.vungle.ads.k_2: the R8 helpers a.a, a.f.
// Why: the Vungle SDK is not served and this name is in no published API. Only the members the
// project calls; there is no SDK behind them here, so the helpers do nothing.
package com.vungle.ads;

public class k_2 {

    public static final class a {
        public static void a(k_2 target, VungleError error) {
        }
        public static void f(k_2 target) {
        }
    }
}
