/*
 * Constructs a new j_2 on each get(), pulling storage, states, pending packs and executor from
 * their providers in that order. The raw provider fields are cast only when get() runs, so a
 * mismatched binding shows up then as a ClassCastException, not at construction. Two j_2 instances
 * share parts only if the providers hand back the same objects.
 */
package app.factories;

import com.google.android.play.core.assetpacks.c_2;
import com.google.android.play.core.assetpacks.j_2;

import java.util.concurrent.Executor;

import app.oblanex.PackStatesFactory;
import app.oblanex.PendingPacks;
import internal.Provider;

/**
 * Builds the store of extraction sessions (j_2) on every get() call.
 */
public final class ExtractionSessionsFactory implements Provider<j_2> {
    public final Provider storageProvider;
    public final Provider statesProvider;
    public final Provider pendingPacksProvider;
    public final Provider executorProvider;

    public ExtractionSessionsFactory(Provider storageProvider, Provider statesProvider, Provider pendingPacksProvider,
            Provider executorProvider) {
        this.storageProvider = storageProvider;
        this.statesProvider = statesProvider;
        this.pendingPacksProvider = pendingPacksProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public j_2 get() {
        return new j_2((c_2) storageProvider.get(), (PackStatesFactory) statesProvider.get(),
                (PendingPacks) pendingPacksProvider.get(), (Executor) executorProvider.get());
    }
}
