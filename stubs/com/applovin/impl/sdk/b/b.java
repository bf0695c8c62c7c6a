// Stand-in for AppLovin's com.applovin.impl.sdk.b.b: the R8 helpers c.
// Why: the AppLovin SDK is not served and this name is in no published API. Only the members the
// project calls; there is no SDK behind them here, so the helpers do nothing.
package com.applovin.impl.sdk.b;

public class b {
    public static void c(b target, android.content.DialogInterface dialog, int which) {
    }
}
