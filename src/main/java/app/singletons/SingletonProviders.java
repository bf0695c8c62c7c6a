/*
 * Three provider constants. Both executor providers create a new single-thread executor on every
 * get(), so a shared executor needs a memoizing wrapper. EXTRACTION_EXECUTOR uses the same
 * BackgroundThreadFactory as DefaultProviders.THREAD_EXECUTOR.
 */
package app.singletons;

import app.oblanex.BackgroundThreadFactory;
import app.oblanex.PackStatesBinder;
import app.oblanex.UpdateThreadFactory;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import internal.Provider;

/**
 * Providers of the asset-pack component's single instances that need no other provider.
 */
public final class SingletonProviders {
    private SingletonProviders() {
    }

    /** The executor that extraction work runs on. */
    public static final Provider<Executor> EXTRACTION_EXECUTOR =
            () -> Executors.newSingleThreadExecutor(BackgroundThreadFactory.INSTANCE);

    /**
     * Each get() yields a new, separate PackStatesBinder.
     */
    public static final Provider<PackStatesBinder> PACK_STATES_BINDER = PackStatesBinder::new;

    /** The executor whose thread, "UpdateListenerExecutor", tells listeners of pack updates. */
    public static final Provider<Executor> UPDATE_LISTENER_EXECUTOR =
            () -> Executors.newSingleThreadExecutor(UpdateThreadFactory.INSTANCE);
}
