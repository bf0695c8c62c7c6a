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

    public CancelDownloadsTask(a_2 manager, CompletionSource source, List list, CompletionSource callback) {
        super(source);
        this.manager = manager;
        this.moduleNames = list;
        this.callback = callback;
    }

    /**
     * Sends one bundle per module name in a single cancelDownloads call. A RemoteException is only
     * logged with the names, and callback is not completed on that path.
     */
    @Override
    public final void execute() {
        a_2 manager = this.manager;
        List list = this.moduleNames;
        // Presized to the number of names.
        ArrayList arrayList = new ArrayList(list.size());
        for (String moduleName : (List<String>) list) {
            Bundle bundle = new Bundle();
            bundle.putString("module_name", moduleName);
            arrayList.add(bundle);
        }
        try {
            manager.c.k.cancelDownloads(manager.a, arrayList, a_2.g(), new ManagerCallback(manager, this.callback));
        } catch (RemoteException e) {
            a_2.f.logError(e, "cancelDownloads(%s)", list);
        }
    }
}
