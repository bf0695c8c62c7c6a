// Stand-in for Vungle's com.vungle.ads.NativeAd: the R8 helpers f, d, b.d.
// Why: the Vungle SDK is not served and this name is in no published API. Only the members the
// project calls; there is no SDK behind them here, so the helpers do nothing.
package com.vungle.ads;

public class NativeAd {
    public static void f(NativeAd ad, android.view.View view) {
    }
    public static void d(NativeAd ad, android.view.View view) {
    }

    public static final class b {
        public static void d(NativeAd ad) {
        }
    }
}
