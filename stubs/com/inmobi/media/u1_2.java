// Stand-in for InMobi's com.inmobi.media.u1_2.
// Why: the InMobi SDK is not served. Only the type: the project casts to it and calls none of its members.
package com.inmobi.media;

public class u1_2 {
}
