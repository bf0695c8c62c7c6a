// Stand-in for ironSource's obfuscated com.ironsource.environment.c.a and its nested a.
// Why: the ironSource SDK is not on the class path. Only the nested type that the project's auction-data
// builder takes; none of its members are called.
package com.ironsource.environment.c;

public final class a_2 {
    public static final class a_3 {
    }
}
