// Stand-in for ironSource's obfuscated com.ironsource.environment.a.a: the list of auction-data keys.
// Why: the ironSource SDK is not on the class path. No SDK here, so no keys.
package com.ironsource.environment.a;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    public final List<String> a = new ArrayList<>();
}
