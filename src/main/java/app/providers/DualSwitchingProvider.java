/*
 * Picks one of three constructions by the id fixed at construction and builds a new object on
 * every get(). The ids start at 1, so 0 or any other value throws AssertionError when get() runs.
 */
package app.providers;

import android.content.Context;

import app.oblanex.AssetPackManager;
import app.oblanex.PackScanTask;
import app.oblanex.PackTaskHandler;
import app.oblanex.PackageVersionCache;
import app.oblanex.PendingPacks;

import com.google.android.play.core.assetpacks.c_2;

import internal.Provider;

/**
 * Builds, by id, one of the objects that take two provided values. 1: the pack-state handler of the
 * pending packs; 2: the pack storage of the context and version cache; 3: a scan of the manager's
 * installed packs.
 */
public final class DualSwitchingProvider implements Provider {
    public final Provider first;
    public final Provider second;
    public final int id;

    public DualSwitchingProvider(Provider first, Provider second, int id) {
        this.first = first;
        this.second = second;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 1:
                // Id 1 reads only the second provider.
                return new PackTaskHandler((PendingPacks) second.get());
            case 2:
                // Id 2 reads both providers, first before second, so the context is fetched before
                // the version cache.
                return new c_2((Context) first.get(), (PackageVersionCache) second.get());
            case 3:
                // Id 3 reads only first and expects it to yield an AssetPackManager.
                return new PackScanTask((AssetPackManager) first.get());
            default:
                throw new AssertionError(id);
        }
    }
}
