// Stand-in for AppLovin's com.applovin.impl.a.a.a_2: the R8 helpers e.
// Why: the AppLovin SDK is not served and this name is in no published API. Only the members the
// project calls; there is no SDK behind them here, so the helpers do nothing.
package com.applovin.impl.a.a;

public class a_2 {
    public static void e(a_2 target, android.view.View view) {
    }
}
