/*
 * Provider that builds a new h_2 on each get() from eight injected providers, passing the resolved
 * values and the states Lazy to the h_2 constructor in field order.
 */
package app.oblanex;

import com.google.android.play.core.assetpacks.g_2;
import com.google.android.play.core.assetpacks.h_2;
import com.google.android.play.core.assetpacks.j_2;
import com.google.android.play.core.assetpacks.k_2;
import com.google.android.play.core.assetpacks.l_2;
import com.google.android.play.core.assetpacks.m_2;
import com.google.android.play.core.assetpacks.n_2;
import com.google.android.play.core.assetpacks.q_2;

import internal.Lazies;
import internal.Lazy;
import internal.Provider;
import internal.ScopedProvider;

public final class AssetPackManagerProvider implements Provider {
    public final Provider<j_2> sessionsProvider;
    public final Provider<PackStatesFactory> statesProvider;
    public final Provider<g_2> packStorageProvider;
    public final Provider<q_2> settingsProvider;
    public final Provider<l_2> bridgeProvider;
    public final Provider<m_2> sliceProvider;
    public final Provider<n_2> statusProvider;
    public final Provider<k_2> monitorProvider;

    /**
     * Only statesProvider must be a ScopedProvider; it is also the one provider get() never calls
     * directly.
     */
    public AssetPackManagerProvider(Provider sessionsProvider, ScopedProvider statesProvider, Provider packStorageProvider,
            Provider settingsProvider, Provider bridgeProvider, Provider sliceProvider, Provider statusProvider,
            Provider monitorProvider) {
        this.sessionsProvider = sessionsProvider;
        this.statesProvider = statesProvider;
        this.packStorageProvider = packStorageProvider;
        this.settingsProvider = settingsProvider;
        this.bridgeProvider = bridgeProvider;
        this.sliceProvider = sliceProvider;
        this.statusProvider = statusProvider;
        this.monitorProvider = monitorProvider;
    }

    /**
     * Each provider except the states one is resolved here, in field order. The states provider is
     * passed wrapped in a Lazy rather than resolved.
     */
    @Override
    public final Object get() {
        // Results are held as plain Object, so no type check happens here; the explicit casts in
        // the constructor call below are where a mistyped provider result raises
        // ClassCastException.
        Object sessions = sessionsProvider.get();
        Lazy states = Lazies.of(statesProvider);
        Object packStorage = packStorageProvider.get();
        Object settings = settingsProvider.get();
        Object bridge = bridgeProvider.get();
        Object slice = sliceProvider.get();
        Object status = statusProvider.get();
        Object monitor = monitorProvider.get();
        // Argument order mirrors the field order, with the states Lazy in second place.
        return new h_2((j_2) sessions, states, (g_2) packStorage, (q_2) settings, (l_2) bridge, (m_2) slice,
                (n_2) status, (k_2) monitor);
    }
}
