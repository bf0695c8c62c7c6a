/*
 * Extractor factory whose createExtractors returns one of six static a() arrays, chosen by the
 * integer given at construction.
 */
package extractors;

import com.applovin.exoplayer2.e.c.b;
import com.applovin.exoplayer2.e.g.g_2;
import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.i.e_2;
import com.applovin.exoplayer2.e.l_2;

public final class SwitchExtractorsFactory implements l_2 {
    public final int extractorType;

    public SwitchExtractorsFactory(int extractorType) {
        this.extractorType = extractorType;
    }

    @Override
    public final h_2[] createExtractors() {
        // Values 0 to 4 pick a specific class; any other value, negatives included, falls to
        // l_2.a(), e.g. 2 returns g_2.a().
        switch (this.extractorType) {
            case 0:
                return com.applovin.exoplayer2.e.a.a_2.a();
            case 1:
                return b.a();
            case 2:
                return g_2.a();
            case 3:
                return com.applovin.exoplayer2.e.i.a_2.a();
            case 4:
                return e_2.a();
            default:
                return l_2.a();
        }
    }
}
