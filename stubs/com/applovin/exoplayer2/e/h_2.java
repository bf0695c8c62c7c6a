// Stand-in for the extractor type of AppLovin's repackaged ExoPlayer (obfuscated com.applovin.exoplayer2.e.h).
// Why: an obfuscated SDK-internal name that no served package has. Nothing calls its members.
package com.applovin.exoplayer2.e;

public interface h_2 {
}
