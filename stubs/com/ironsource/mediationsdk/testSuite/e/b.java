// Stand-in for ironSource's com.ironsource.mediationsdk.testSuite.e.b: the R8 helpers c.
// Why: the ironSource SDK is not served and this name is in no published API. Only the members the
// project calls; there is no SDK behind them here, so the helpers do nothing.
package com.ironsource.mediationsdk.testSuite.e;

public class b {
    public static void c(com.ironsource.mediationsdk.testSuite.c.a_2 target) {
    }
}
