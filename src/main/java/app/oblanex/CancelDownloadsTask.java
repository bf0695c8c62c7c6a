/*
 * Remote task that asks for downloads of the given modules to be cancelled. It wraps each module
 * name in its own Bundle under module_name and passes the list, manager.a and a_2.g() to
 * cancelDownloads, with the reply routed through a ManagerCallback bound to callback.
 */
package app.oblanex;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.play.core.assetpacks.a_2;

import java.util.ArrayList;
import java.util.List;

import completion.CompletionSource;
import internal.RemoteTask;

public final class CancelDownloadsTask extends RemoteTask {
    public final CompletionSource callback;
    public final a_2 manager;
    public final List moduleNames;

    public CancelDownloadsTask(a_2 manager, CompletionSource source, List moduleNames, CompletionSource callback) {
        super(source);
        this.manager = manager;
        this.moduleNames = moduleNames;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        // Sized to the name list; an empty moduleNames still sends an empty list.
        ArrayList bundles = new ArrayList(moduleNames.size());
        for (String moduleName : (List<String>) moduleNames) {
            Bundle bundle = new Bundle();
            bundle.putString("module_name", moduleName);
            bundles.add(bundle);
        }
        try {
            manager.c.k.cancelDownloads(manager.a, bundles, a_2.g(), new ManagerCallback(manager, this.callback));
        } catch (RemoteException e) {
            a_2.f.logError(e, "cancelDownloads(%s)", moduleNames);
        }
    }
}
