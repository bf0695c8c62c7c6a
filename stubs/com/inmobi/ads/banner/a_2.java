// Stand-in for InMobi's com.inmobi.ads.banner.a_2.
// Why: the InMobi SDK is not served. Only the type: the project casts to it and calls none of its members.
package com.inmobi.ads.banner;

public class a_2 {
}
