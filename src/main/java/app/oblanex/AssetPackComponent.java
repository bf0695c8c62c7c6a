/*
 * Wires the asset-pack object graph by hand from a single ContextHolder. Each collaborator is a
 * provider that is handed the providers it depends on, and all but the context provider and the
 * two DelegateProvider placeholders are wrapped with Providers.memoize. Two dependency cycles are
 * closed with those placeholders: statesProvider and updaterProvider are passed to factories first
 * and receive their targets only once the objects they stand for can be built. Construction order
 * therefore matters, and values should be requested only after the constructor returns. Only the
 * holder, the storage provider and the manager provider are kept as fields.
 */
package app.oblanex;

import app.defaults.DefaultProviders;
import app.factories.ExtractionQueueFactory;
import app.factories.ExtractionSessionsFactory;
import app.internal.DelegateProvider;
import internal.Provider;
import app.internal.Providers;
import app.providers.DependencyFactory;
import app.providers.DualSwitchingProvider;
import app.providers.SingleSwitchingProvider;
import app.providers.TripleSwitchingProvider;
import app.singletons.SingletonProviders;
import app.states.PackStatesManagerFactory;
import app.tasks.StatusReporterFactory;

import com.google.android.play.core.assetpacks.c_2;

public final class AssetPackComponent {

  public final ContextHolder contextHolder;

  public final Provider<c_2> storageProvider;
  /**
   * The manager provider is built last among the kept providers, after both placeholders have
   * their targets.
   */
  public final Provider<AssetPackManager> managerProvider;

  public AssetPackComponent(ContextHolder contextHolder) {
    this.contextHolder = contextHolder;

    // Root of the graph: every provider here that needs the context is given this instance.
    final ContextProvider contextProvider = new ContextProvider(contextHolder);

    // Declared early because both storageProvider and assetModuleClientProvider take it.
    final Provider versionCacheProvider = Providers.memoize(new SwitchingProvider(contextProvider, 3));

    final Provider storageProvider = Providers.memoize(new DualSwitchingProvider(contextProvider, versionCacheProvider, 2));
    this.storageProvider = storageProvider;

    final Provider pendingPacksProvider = Providers.memoize(DefaultProviders.PENDING_PACKS);

    final Provider packTaskHandlerProvider = Providers.memoize(new DualSwitchingProvider(contextProvider, pendingPacksProvider, 1));

    final Provider packsDirProvider = Providers.memoize(new SwitchingProvider(contextProvider, 0));

    // Handed to several factories before its target exists. Its delegate is assigned near the end,
    // once deviceStatesProvider is built.
    final DelegateProvider statesProvider = new DelegateProvider<>();

    final Provider executorProvider = Providers.memoize(DefaultProviders.THREAD_EXECUTOR);

    // statesProvider has no target yet at this point, so nothing built here may resolve it before
    // the constructor completes.
    final Provider sessionsProvider = Providers.memoize(new ExtractionSessionsFactory(storageProvider, statesProvider, pendingPacksProvider, executorProvider));

    // updaterProvider is a forward reference like statesProvider. It is given to ExtractorFactory
    // before updateListenerProvider exists.
    final DelegateProvider updaterProvider = new DelegateProvider<>();
    final Provider packStorageProvider = Providers.memoize(new ExtractorFactory(storageProvider, statesProvider, updaterProvider, pendingPacksProvider));

    final Provider settingsProvider = Providers.memoize(new SingleSwitchingProvider(storageProvider, 1));

    final Provider bridgeProvider = Providers.memoize(new SwitchingProvider(storageProvider, 2));

    final Provider extractionQueueProvider = Providers.memoize(new ExtractionQueueFactory(storageProvider, statesProvider, sessionsProvider, executorProvider, pendingPacksProvider));

    final Provider extractionExecutorProvider = Providers.memoize(SingletonProviders.EXTRACTION_EXECUTOR);

    final Provider statusProvider = Providers.memoize(new StatusReporterFactory(storageProvider, statesProvider, extractionExecutorProvider));

    // Takes the still-empty statesProvider placeholder, like the factories above.
    final Provider boundStatesProvider = Providers.memoize(new SwitchingProvider(statesProvider, 1));

    final Provider monitorProvider = Providers.memoize(new PackStatesManagerFactory(sessionsProvider, storageProvider, boundStatesProvider));

    final Provider assetPackManagerProvider = Providers.memoize(new AssetPackManagerProvider(sessionsProvider, statesProvider, packStorageProvider, settingsProvider, bridgeProvider, extractionQueueProvider, statusProvider, monitorProvider));

    final Provider packStatesBinderProvider = Providers.memoize(SingletonProviders.PACK_STATES_BINDER);
    final Provider updateExecutorProvider = Providers.memoize(SingletonProviders.UPDATE_LISTENER_EXECUTOR);
    // Takes statesProvider while it is still empty, and is itself the target later given to
    // updaterProvider, which closes one of the two cycles.
    final Provider updateListenerProvider = Providers.memoize(new PackUpdateListenerFactory(contextProvider, sessionsProvider, assetPackManagerProvider, statesProvider, pendingPacksProvider, packStatesBinderProvider, extractionExecutorProvider, executorProvider, updateExecutorProvider));
    // A placeholder may be assigned only once; wiring it a second time throws
    // IllegalStateException.
    if (updaterProvider.delegate != null) {
      throw new IllegalStateException();
    }
    // Only from this point does updaterProvider have a target. assetModuleClientProvider below is
    // built after this assignment.
    updaterProvider.delegate = updateListenerProvider;

    final Provider assetModuleClientProvider = Providers.memoize(new AssetModuleClientFactory(packsDirProvider, updaterProvider, pendingPacksProvider, contextProvider, versionCacheProvider, executorProvider));

    final Provider deviceStatesProvider = Providers.memoize(new TripleSwitchingProvider(contextProvider, packTaskHandlerProvider, assetModuleClientProvider, 1));
    if (statesProvider.delegate != null) {
      throw new IllegalStateException();
    }
    // Assigned last because deviceStatesProvider depends on assetModuleClientProvider, which depends
    // on updaterProvider being filled in.
    statesProvider.delegate = deviceStatesProvider;

    final Provider dependencyProvider = Providers.memoize(new DependencyFactory(contextProvider));

    // Built after both placeholders are filled in, and takes the placeholders themselves rather
    // than their targets.
    final Provider managerProvider =
        Providers.memoize(new AssetPackManagerFactory(storageProvider, statesProvider, updaterProvider, dependencyProvider, sessionsProvider, pendingPacksProvider, packStatesBinderProvider, executorProvider));
    this.managerProvider = managerProvider;

    Providers.memoize(new DualSwitchingProvider(managerProvider, contextProvider, 3));
  }
}
