// Stand-in for ironSource's com.ironsource.mediationsdk.testSuite.TestSuiteActivity: the R8 helpers d.
// Why: the ironSource SDK is not served and this name is in no published API. Only the members the
// project calls; there is no SDK behind them here, so the helpers do nothing.
package com.ironsource.mediationsdk.testSuite;

public class TestSuiteActivity {
    public static void d(TestSuiteActivity activity) {
    }
}
