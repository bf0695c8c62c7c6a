/*
 * Creates a new a_2 on every get(), giving it the package name of the Context that contextProvider
 * returns at that moment. Six providers are held as raw public final fields, set once by the
 * constructor. The context one is cast inside get(), so a provider yielding another type throws
 * ClassCastException only when get() runs.
 */
package app.oblanex;

import android.content.Context;

import com.google.android.play.core.assetpacks.a_2;

import internal.Provider;

/**
 * Builds the client of the store's asset module service (a_2) for the context's package on every
 * get() call.
 */
public final class AssetModuleClientFactory implements Provider<a_2> {
    public final Provider packsDirProvider;
    public final Provider updatesProvider;
    public final Provider pendingPacksProvider;
    public final Provider contextProvider;
    public final Provider versionCacheProvider;
    public final Provider executorProvider;

    public AssetModuleClientFactory(Provider packsDirProvider, Provider updatesProvider, Provider pendingPacksProvider,
            Provider contextProvider, Provider versionCacheProvider, Provider executorProvider) {
        this.packsDirProvider = packsDirProvider;
        this.updatesProvider = updatesProvider;
        this.pendingPacksProvider = pendingPacksProvider;
        this.contextProvider = contextProvider;
        this.versionCacheProvider = versionCacheProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public a_2 get() {
        return new a_2(((Context) contextProvider.get()).getPackageName());
    }
}
