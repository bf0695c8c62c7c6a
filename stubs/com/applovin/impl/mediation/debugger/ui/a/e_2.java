// Stand-in for AppLovin's com.applovin.impl.mediation.debugger.ui.a.e_2: the R8 helpers b.
// Why: the AppLovin SDK is not served and this name is in no published API. Only the members the
// project calls; there is no SDK behind them here, so the helpers do nothing.
package com.applovin.impl.mediation.debugger.ui.a;

public class e_2 {
    public static void b(e_2 target, android.view.View view) {
    }
}
