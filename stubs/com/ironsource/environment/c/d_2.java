// Stand-in for ironSource's obfuscated com.ironsource.environment.c.d: the metadata optimiser.
// Why: the ironSource SDK is not on the class path. a answers null: nothing to optimise, so the
// caller keeps its metadata.
package com.ironsource.environment.c;

import org.json.JSONObject;

public final class d_2 {
    public static JSONObject a(JSONObject metaData) {
        return null;
    }
}
