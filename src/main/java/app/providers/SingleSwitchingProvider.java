/*
 * Only id 1 is handled: get() builds a new q_2 each time from the c_2 that first returns. Every
 * other id, including 0, throws AssertionError when get() runs, not at construction.
 */
package app.providers;

import com.google.android.play.core.assetpacks.c_2;
import com.google.android.play.core.assetpacks.q_2;

import internal.Provider;

/**
 * Builds, by id, one of the objects that take a single provided value. 1: the pack-settings reader
 * of the storage.
 */
public final class SingleSwitchingProvider implements Provider {
    public final Provider first;
    public final int id;

    public SingleSwitchingProvider(Provider first, int id) {
        this.first = first;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 1:
                return new q_2((c_2) first.get());
            default:
                throw new AssertionError(id);
        }
    }
}
