// Stand-in for Vungle's com.vungle.ads.VungleError.
// Why: the Vungle SDK is not served. Only the type: the project casts to it and calls none of its members.
package com.vungle.ads;

public class VungleError {
}
