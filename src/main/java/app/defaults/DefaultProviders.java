/*
 * Two provider constants, each building a new object on every get(): a new PendingPacks, or a new
 * single-thread executor whose threads come from BackgroundThreadFactory. Sharing one instance
 * needs a memoizing wrapper such as Providers.memoize.
 */
package app.defaults;

import app.oblanex.BackgroundThreadFactory;
import app.oblanex.PendingPacks;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import internal.Provider;

/**
 * Providers of the asset-pack component that need no other provider.
 */
public final class DefaultProviders {
    private DefaultProviders() {
    }

    /** The map of packs that callers fill. */
    public static final Provider<PendingPacks> PENDING_PACKS = PendingPacks::new;

    /** The background executor whose thread is named "AssetPackBackgroundExecutor". */
    public static final Provider<Executor> THREAD_EXECUTOR =
            () -> Executors.newSingleThreadExecutor(BackgroundThreadFactory.INSTANCE);
}
