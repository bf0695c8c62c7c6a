/*
 * Holds pack storage, the update listener and lazily resolved state-factory and executor handles,
 * and switches foreground updates on or off through that listener. Turning them on when the
 * listener had no registration queues a PackScanTask on the executor, and that task reads these
 * same fields back.
 */
package app.oblanex;

import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.assetpacks.c_2;

import java.util.concurrent.Executor;

import internal.Lazy;
import internal.Logger;

public final class AssetPackManager {
    public static final Logger LOG = new Logger("AssetPackManager");
    public final c_2 storage;
    public final Lazy<Executor> executorProvider;
    public final Lazy<PackStatesFactory> stateProvider;
    public final PackUpdateListener updater;

    public AssetPackManager(c_2 storage, Lazy stateProvider, PackUpdateListener updater, Lazy executorProvider) {
        new Handler(Looper.getMainLooper());
        this.storage = storage;
        this.stateProvider = stateProvider;
        this.updater = updater;
        this.executorProvider = executorProvider;
    }

    public final void updateForeground(boolean enabled) {
        boolean foregroundRegistered;
        // The registration check and the update are separate locked blocks on the same listener;
        // foregroundRegistered reflects the state before updateRegistration ran.
        synchronized (this.updater) {
            foregroundRegistered = this.updater.registration != null;
        }
        synchronized (this.updater) {
            this.updater.enabled = enabled;
            this.updater.updateRegistration();
        }
        // A scan is queued only for enabled=true with no earlier registration; enabled=true with a
        // registration already present queues nothing, and enabled=false never does.
        if (enabled && !foregroundRegistered) {
            this.executorProvider.get().execute(new PackScanTask(this));
        }
    }
}
