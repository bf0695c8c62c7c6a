// Stand-in for ironSource's com.ironsource.mediationsdk.testSuite.a_2: the R8 helpers b.
// Why: the ironSource SDK is not served and this name is in no published API. Only the members the
// project calls; there is no SDK behind them here, so the helpers do nothing.
package com.ironsource.mediationsdk.testSuite;

public class a_2 {
    public static void b(a_2 target) {
    }
}
