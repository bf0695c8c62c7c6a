// Stand-in for ironSource's obfuscated com.ironsource.sdk.e.a.a: the version string it holds.
// Why: the ironSource SDK is not on the class path. No SDK here, so no version: an empty string.
package com.ironsource.sdk.e.a;

public final class a_2 {
    public static final String a = "";
}
