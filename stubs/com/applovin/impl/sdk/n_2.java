// Stand-in for AppLovin's com.applovin.impl.sdk.n_2.
// Why: the AppLovin SDK is not served. Only the type: the project casts to it and calls none of its members.
package com.applovin.impl.sdk;

public class n_2 {
}
