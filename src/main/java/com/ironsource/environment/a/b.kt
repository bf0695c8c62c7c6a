/*
 * Builds a JSON object from the collected names and optional context data, then swaps its "md"
 * entry for a processed copy.
 */
package com.ironsource.environment.a

import com.ironsource.environment.ContextProvider
import com.ironsource.environment.c.c_2
import com.ironsource.environment.c.d_2
import org.json.JSONObject

class b(@JvmField val a: com.ironsource.environment.c.a_2.a_3?) {
    @JvmField val b = ArrayList<String>(a_2().a)
    @JvmField val c = c_2()

    fun a(): JSONObject {
        // With a non-null a, c_2.a combines the context-based result with the names in b;
        // otherwise c.a uses b alone.
        val auctionData = a?.let {
            c_2.a(
                c.a(ContextProvider.getInstance().applicationContext, it),
                b.toTypedArray())
        } ?: c.a(b)
        val optimizedMetaData = d_2.a(auctionData.optJSONObject("md"))
        // When d_2.a returns null, the original md entry stays.
        optimizedMetaData?.let {
            auctionData.put("md", optimizedMetaData)
        }
        return auctionData
    }
}
