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
  public final Provider<c_2> extractorProvider;
  public final Provider<PackTaskHandler> taskProvider;
  public final Provider<PackUpdateListener> updaterProvider;
  public final Provider<PendingPacks> cacheProvider;
  public ExtractorFactory(Provider extractor, DelegateProvider task, DelegateProvider updater, Provider cache) {
    this.extractorProvider = extractor;
    this.taskProvider = task;
    this.updaterProvider = updater;
    this.cacheProvider = cache;
  }

  @Override
  public final Object get() {
    // Builds a new g_2 on every call, fetching extractor and cache each time.
    return new g_2(this.extractorProvider.get(),
            this.cacheProvider.get(),
        Providers.lazy(this.taskProvider),
        Providers.lazy(this.updaterProvider));
  }
}
