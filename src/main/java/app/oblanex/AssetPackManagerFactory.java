/*
 * Provider that builds a fresh AssetPackManager on each get() from injected providers. The Lazy
 * handles it passes along are read later, when AssetPackManager.updateForeground or
 * PackScanTask.run call get on them.
 */
package app.oblanex;

import com.google.android.play.core.assetpacks.c_2;
import com.google.android.play.core.assetpacks.j_2;

import java.util.concurrent.Executor;

import common.Dependency;
import internal.Lazies;
import internal.Lazy;
import internal.Provider;
import internal.ScopedProvider;

public final class AssetPackManagerFactory implements Provider {
    /**
     * Raw Provider arguments land in these typed fields unchecked, so a provider yielding the
     * wrong type only fails with ClassCastException when get() assigns its result to a typed
     * local.
     */
    public final Provider<c_2> storageProvider;
    public final Provider<PackStatesFactory> statesProvider;
    public final Provider<PackUpdateListener> updaterProvider;
    public final Provider<Dependency> dependencyProvider;
    public final Provider<j_2> sessionsProvider;
    public final Provider<PendingPacks> pendingPacksProvider;
    public final Provider<PackStatesBinder> binderProvider;
    public final Provider<Executor> executorProvider;

    /**
     * Only the states and update-listener arguments must be ScopedProvider instances; every other
     * argument may be any Provider.
     */
    public AssetPackManagerFactory(Provider storageProvider, ScopedProvider statesProvider, ScopedProvider updaterProvider,
            Provider dependencyProvider, Provider sessionsProvider, Provider pendingPacksProvider, Provider binderProvider,
            Provider executorProvider) {
        this.storageProvider = storageProvider;
        this.statesProvider = statesProvider;
        this.updaterProvider = updaterProvider;
        this.dependencyProvider = dependencyProvider;
        this.sessionsProvider = sessionsProvider;
        this.pendingPacksProvider = pendingPacksProvider;
        this.binderProvider = binderProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        // Each provider is called once per get(), in field order. The states and executor providers
        // are wrapped in Lazy and passed on unresolved.
        c_2 storage = storageProvider.get();
        Lazy states = Lazies.of(statesProvider);
        // This listener object becomes AssetPackManager.updater, the object updateForeground
        // synchronizes on.
        PackUpdateListener updater = updaterProvider.get();
        Dependency dependency = dependencyProvider.get();
        j_2 sessions = this.sessionsProvider.get();
        PendingPacks pendingPacks = pendingPacksProvider.get();
        PackStatesBinder binder = binderProvider.get();
        Lazy executor = Lazies.of(executorProvider);
        // The manager receives storage, the states Lazy, the updater and the executor Lazy, in that
        // order.
        return new AssetPackManager(storage, states, updater, executor);
    }
}
