// Stand-in for AppLovin's com.applovin.impl.adview.activity.b.d_2: the R8 helpers v.
// Why: the AppLovin SDK is not served and this name is in no published API. Only the members the
// project calls; there is no SDK behind them here, so the helpers do nothing.
package com.applovin.impl.adview.activity.b;

public class d_2 {
    public static void v(d_2 target, android.app.Activity activity, com.applovin.impl.sdk.n_2 sdk, android.view.View view) {
    }
}
