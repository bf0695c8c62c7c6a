/*
 * Creates a new n_2 on each get() from storage, states and executor, fetched in that order. Each
 * provider decides whether those parts are shared or new. A provider of the wrong type is caught
 * only by the casts in get(), as a ClassCastException.
 */
package app.tasks;

import app.oblanex.PackStatesFactory;

import com.google.android.play.core.assetpacks.c_2;
import com.google.android.play.core.assetpacks.n_2;

import java.util.concurrent.Executor;

import internal.Provider;

/**
 * Builds the extraction status reporter (n_2) on every get() call.
 */
public final class StatusReporterFactory implements Provider<n_2> {
    public final Provider storageProvider;
    public final Provider statesProvider;
    public final Provider executorProvider;

    public StatusReporterFactory(Provider storageProvider, Provider statesProvider, Provider executorProvider) {
        this.storageProvider = storageProvider;
        this.statesProvider = statesProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public n_2 get() {
        return new n_2((c_2) storageProvider.get(), (PackStatesFactory) statesProvider.get(),
                (Executor) executorProvider.get());
    }
}
