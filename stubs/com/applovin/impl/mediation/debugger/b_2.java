// Stand-in for AppLovin's com.applovin.impl.mediation.debugger.b_2: the R8 helpers a.
// Why: the AppLovin SDK is not served and this name is in no published API. Only the members the
// project calls; there is no SDK behind them here, so the helpers do nothing.
package com.applovin.impl.mediation.debugger;

public class b_2 {
    public static void a(b_2 target, android.content.DialogInterface dialog, int which) {
    }
}
