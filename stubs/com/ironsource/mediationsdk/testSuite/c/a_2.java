// Stand-in for ironSource's com.ironsource.mediationsdk.testSuite.c.a_2.
// Why: the ironSource SDK is not served. Only the type: the project casts to it and calls none of its members.
package com.ironsource.mediationsdk.testSuite.c;

public class a_2 {
}
