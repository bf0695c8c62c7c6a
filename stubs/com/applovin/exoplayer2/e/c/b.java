// Stand-in for an extractor set of AppLovin's repackaged ExoPlayer (obfuscated com.applovin.exoplayer2.e.c.b).
// Why: an obfuscated SDK-internal name that no served package has. a() answers the set's extractors;
// there is no media to read here, so the set is empty.
package com.applovin.exoplayer2.e.c;

import com.applovin.exoplayer2.e.h_2;

public final class b {
    public static h_2[] a() {
        return new h_2[0];
    }
}
