// Stand-in for AppLovin's com.applovin.impl.mediation.debugger.ui.testmode.a_2: the R8 helpers c.
// Why: the AppLovin SDK is not served and this name is in no published API. Only the members the
// project calls; there is no SDK behind them here, so the helpers do nothing.
package com.applovin.impl.mediation.debugger.ui.testmode;

public class a_2 {
    public static void c(a_2 target, android.view.View view) {
    }
}
