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
import app.tasks.AssetPackTaskRunnerFactory;

import com.google.android.play.core.assetpacks.c_2;

/**
 * Builds the asset pack object graph by wiring providers together. Most are wrapped with
 * Providers.memoize.
 */
public final class AssetPackComponent {

  public final ContextHolder graph;

  public final Provider<c_2> extractorProvider;
  public final Provider<AssetPackManager> stateProvider;

  /**
   * Each provider is built after the providers it takes, except the two DelegateProviders, which
   * stand in for targets created later.
   */
  public AssetPackComponent(ContextHolder loom) {
    graph = loom;

    final ContextProvider contextPtr = new ContextProvider(loom);

    final Provider assetPackJsonPtr = Providers.memoize(new SwitchingProvider(contextPtr, 3));

    final Provider packToVersionPtr = Providers.memoize(new DualSwitchingProvider(contextPtr, assetPackJsonPtr, 2));
    // Callers get the same provider instance that the rest of the graph uses for c_2.
    extractorProvider = packToVersionPtr;

    final Provider assetPackLocationPtr = Providers.memoize(DefaultProviders.PENDING_PACKS);

    final Provider assetPackPtr = Providers.memoize(new DualSwitchingProvider(contextPtr, assetPackLocationPtr, 1));

    final Provider packFilePtr = Providers.memoize(new SwitchingProvider(contextPtr, 0));

    // Handed to several factories before its target exists. Its delegate is assigned near the end,
    // once packFileVerifierPtr is built.
    final DelegateProvider deviceStateProvider = new DelegateProvider<>();

    final Provider threadExecPtr = Providers.memoize(DefaultProviders.THREAD_EXECUTOR);

    final Provider packStatesPtr = Providers.memoize(new ExtractionSessionsFactory(packToVersionPtr, deviceStateProvider, assetPackLocationPtr, threadExecPtr));

    // jobsPtr is a forward reference like deviceStateProvider. It is given to ExtractorFactory
    // before updateListenerProvider exists.
    final DelegateProvider jobsPtr = new DelegateProvider<>();
    final Provider extractorFactoryPtr = Providers.memoize(new ExtractorFactory(packToVersionPtr, deviceStateProvider, jobsPtr, assetPackLocationPtr));

    final Provider extractorProviderProvider = Providers.memoize(new SingleSwitchingProvider(packToVersionPtr, 1));

    final Provider verifierProvider = Providers.memoize(new SwitchingProvider(packToVersionPtr, 2));

    final Provider extractionQueuePtr = Providers.memoize(new ExtractionQueueFactory(packToVersionPtr, deviceStateProvider, packStatesPtr, threadExecPtr, assetPackLocationPtr));

    final Provider extractionControllerPtr = Providers.memoize(SingletonProviders.EXTRACTION_EXECUTOR);

    final Provider assetPackTaskRunnerProvider = Providers.memoize(new AssetPackTaskRunnerFactory(packToVersionPtr, deviceStateProvider, extractionControllerPtr));

    final Provider threadFactoryPtr = Providers.memoize(new SwitchingProvider(deviceStateProvider, 1));

    final Provider packStatesManagerPtr = Providers.memoize(new PackStatesManagerFactory(packStatesPtr, packToVersionPtr, threadFactoryPtr));

    final Provider assetPackManagerPtr = Providers.memoize(new AssetPackManagerProvider(packStatesPtr, deviceStateProvider, extractorFactoryPtr, extractorProviderProvider, verifierProvider, extractionQueuePtr, assetPackTaskRunnerProvider, packStatesManagerPtr));

    final Provider packLocationObserverProvider = Providers.memoize(SingletonProviders.PACK_STATES_BINDER);
    final Provider packLocationProvider = Providers.memoize(SingletonProviders.UPDATE_LISTENER_EXECUTOR);
    final Provider updateListenerProvider = Providers.memoize(new PackUpdateListenerFactory(contextPtr, packStatesPtr, assetPackManagerPtr, deviceStateProvider, assetPackLocationPtr, packLocationObserverProvider, extractionControllerPtr, threadExecPtr, packLocationProvider));
    // Each delegate is assigned exactly once; a non-null delegate here throws.
    if (jobsPtr.delegate != null) {
      throw new IllegalStateException();
    }
    // Only from this point does jobsPtr have a target. zipVerifierProvider below is built after
    // this assignment.
    jobsPtr.delegate = updateListenerProvider;

    final Provider zipVerifierProvider = Providers.memoize(new AssetModuleClientFactory(packFilePtr, jobsPtr, assetPackLocationPtr, contextPtr, assetPackJsonPtr, threadExecPtr));

    final Provider packFileVerifierPtr = Providers.memoize(new TripleSwitchingProvider(contextPtr, assetPackPtr, zipVerifierProvider, 1));
    if (deviceStateProvider.delegate != null) {
      throw new IllegalStateException();
    }
    // Assigned last because packFileVerifierPtr depends on zipVerifierProvider, which depends on
    // jobsPtr being filled in.
    deviceStateProvider.delegate = packFileVerifierPtr;

    final Provider deviceStateCacheProvider = Providers.memoize(new DependencyFactory(contextPtr));

    final Provider stateProvider =
        Providers.memoize(new AssetPackManagerFactory(packToVersionPtr, deviceStateProvider, jobsPtr, deviceStateCacheProvider, packStatesPtr, assetPackLocationPtr, packLocationObserverProvider, threadExecPtr));
    this.stateProvider = stateProvider;

    Providers.memoize(new DualSwitchingProvider(stateProvider, contextPtr, 3));
  }
}
