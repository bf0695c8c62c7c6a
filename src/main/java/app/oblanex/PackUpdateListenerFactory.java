/*
 * Makes a new PackUpdateListener on each get(), passing it the Context and the PendingPacks from
 * its providers. The listener starts disabled, with no receiver registered. It writes broadcast
 * extras into whatever PendingPacks object it receives, so it shares them with other parts only if
 * pendingPacksProvider hands out one common instance. The context and pending-packs providers are
 * raw and cast inside get(), so a mismatched one throws ClassCastException then.
 */
package app.oblanex;

import android.content.Context;

import internal.Provider;

/**
 * Builds the pack-update listener (PackUpdateListener) of the context and the pending packs on
 * every get() call.
 */
public final class PackUpdateListenerFactory implements Provider<PackUpdateListener> {
    public final Provider contextProvider;
    public final Provider sessionsProvider;
    public final Provider assetPackManagerProvider;
    public final Provider statesProvider;
    public final Provider pendingPacksProvider;
    public final Provider binderProvider;
    public final Provider extractionExecutorProvider;
    public final Provider executorProvider;
    public final Provider updateExecutorProvider;

    public PackUpdateListenerFactory(Provider contextProvider, Provider sessionsProvider, Provider assetPackManagerProvider,
            Provider statesProvider, Provider pendingPacksProvider, Provider binderProvider,
            Provider extractionExecutorProvider, Provider executorProvider, Provider updateExecutorProvider) {
        this.contextProvider = contextProvider;
        this.sessionsProvider = sessionsProvider;
        this.assetPackManagerProvider = assetPackManagerProvider;
        this.statesProvider = statesProvider;
        this.pendingPacksProvider = pendingPacksProvider;
        this.binderProvider = binderProvider;
        this.extractionExecutorProvider = extractionExecutorProvider;
        this.executorProvider = executorProvider;
        this.updateExecutorProvider = updateExecutorProvider;
    }

    @Override
    public PackUpdateListener get() {
        return new PackUpdateListener((Context) contextProvider.get(), (PendingPacks) pendingPacksProvider.get());
    }
}
