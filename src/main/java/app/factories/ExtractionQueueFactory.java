/*
 * Constructs a new m_2 each time get() runs, first calling get() on the storage, states, sessions,
 * executor and pending-packs providers in that order. The providers are held as raw types and cast
 * only inside get(). A provider of the wrong type is therefore accepted by the constructor and
 * fails with ClassCastException on the first get(). Whether queues share these parts depends on
 * whether those providers are memoized.
 */
package app.factories;

import com.google.android.play.core.assetpacks.c_2;
import com.google.android.play.core.assetpacks.j_2;
import com.google.android.play.core.assetpacks.m_2;

import java.util.concurrent.Executor;

import app.oblanex.PackStatesFactory;
import app.oblanex.PendingPacks;
import internal.Provider;

/**
 * Builds the slice extraction queue (m_2) on every get() call.
 */
public final class ExtractionQueueFactory implements Provider<m_2> {
    public final Provider storageProvider;
    public final Provider statesProvider;
    public final Provider sessionsProvider;
    public final Provider executorProvider;
    public final Provider pendingPacksProvider;

    public ExtractionQueueFactory(Provider storageProvider, Provider statesProvider, Provider sessionsProvider,
            Provider executorProvider, Provider pendingPacksProvider) {
        this.storageProvider = storageProvider;
        this.statesProvider = statesProvider;
        this.sessionsProvider = sessionsProvider;
        this.executorProvider = executorProvider;
        this.pendingPacksProvider = pendingPacksProvider;
    }

    @Override
    public m_2 get() {
        return new m_2((c_2) storageProvider.get(), (PackStatesFactory) statesProvider.get(),
                (j_2) sessionsProvider.get(), (Executor) executorProvider.get(),
                (PendingPacks) pendingPacksProvider.get());
    }
}
