/*
 * Creates a new k_2 on each get() from sessions, storage and states, fetched from their providers
 * in that order. The raw providers are cast inside get(), so a binding of the wrong type fails
 * there with ClassCastException rather than in the constructor.
 */
package app.states;

import app.oblanex.PackStatesFactory;

import com.google.android.play.core.assetpacks.c_2;
import com.google.android.play.core.assetpacks.j_2;
import com.google.android.play.core.assetpacks.k_2;

import internal.Provider;

/**
 * Builds the pack-state monitor (k_2) on every get() call.
 */
public final class PackStatesManagerFactory implements Provider<k_2> {
    public final Provider sessionsProvider;
    public final Provider storageProvider;
    public final Provider statesProvider;

    public PackStatesManagerFactory(Provider sessionsProvider, Provider storageProvider, Provider statesProvider) {
        this.sessionsProvider = sessionsProvider;
        this.storageProvider = storageProvider;
        this.statesProvider = statesProvider;
    }

    @Override
    public k_2 get() {
        return new k_2((j_2) sessionsProvider.get(), (c_2) storageProvider.get(),
                (PackStatesFactory) statesProvider.get());
    }
}
