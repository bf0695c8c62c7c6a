// Stand-in for the extractors-factory type of AppLovin's repackaged ExoPlayer (obfuscated com.applovin.exoplayer2.e.l).
// Why: an obfuscated SDK-internal name that no served package has. a() is the empty factory's set: no extractors.
package com.applovin.exoplayer2.e;

public interface l_2 {
    h_2[] createExtractors();

    static h_2[] a() {
        return new h_2[0];
    }
}
