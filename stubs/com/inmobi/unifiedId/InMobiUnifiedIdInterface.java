// Stand-in for InMobi's com.inmobi.unifiedId.InMobiUnifiedIdInterface.
// Why: the InMobi SDK is not served. Only the type: the project casts to it and calls none of its members.
package com.inmobi.unifiedId;

public interface InMobiUnifiedIdInterface {
}
