package app.oblanex;

import app.internal.DelegateProvider;
import internal.Provider;
import app.internal.Providers;

import com.google.android.play.core.assetpacks.c_2;
import com.google.android.play.core.assetpacks.g_2;

/**
 * Wraps the task and updater providers with Providers.lazy instead of resolving them here. That lets
 * DelegateProviders whose targets are assigned later be passed in.
 */
public final class ExtractorFactory implements Provider {
  public final Provider<c_2> storageProvider;
  public final Provider<PackTaskHandler> taskProvider;
  public final Provider<PackUpdateListener> updaterProvider;
  public final Provider<PendingPacks> pendingPacksProvider;
  public ExtractorFactory(Provider storageProvider, DelegateProvider taskProvider, DelegateProvider updaterProvider, Provider pendingPacksProvider) {
    this.storageProvider = storageProvider;
    this.taskProvider = taskProvider;
    this.updaterProvider = updaterProvider;
    this.pendingPacksProvider = pendingPacksProvider;
  }

  @Override
  public final Object get() {
    // Builds a new g_2 on every call, fetching storage and pending packs each time.
    return new g_2(this.storageProvider.get(),
            this.pendingPacksProvider.get(),
        Providers.lazy(this.taskProvider),
        Providers.lazy(this.updaterProvider));
  }
}
