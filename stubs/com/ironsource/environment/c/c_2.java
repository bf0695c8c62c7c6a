// Stand-in for ironSource's obfuscated com.ironsource.environment.c.c: the auction-data collector.
// Why: the ironSource SDK is not on the class path. The called members only; with no SDK there is no
// device data to collect, so the collected object is empty and the static merge hands back its data.
package com.ironsource.environment.c;

import android.content.Context;

import org.json.JSONObject;

import java.util.List;

public final class c_2 {
    public JSONObject a(Context context, a_2.a_3 source) {
        return new JSONObject();
    }

    public JSONObject a(List<String> keys) {
        return new JSONObject();
    }

    public static JSONObject a(JSONObject data, String[] keys) {
        return data;
    }
}
