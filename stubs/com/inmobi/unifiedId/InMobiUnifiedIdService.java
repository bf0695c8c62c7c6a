// Stand-in for InMobi's com.inmobi.unifiedId.InMobiUnifiedIdService: the R8 helpers b, a.
// Why: the InMobi SDK is not served and this name is in no published API. Only the members the
// project calls; there is no SDK behind them here, so the helpers do nothing.
package com.inmobi.unifiedId;

public class InMobiUnifiedIdService {
    public static void b(InMobiUnifiedIdInterface unifiedIdInterface) {
    }
    public static void a(InMobiUserDataModel userDataModel) {
    }
}
