/*
 * Remote task reporting that a module finished in a session. Only session_id and module_name go
 * into the Bundle; the status reaches ModuleCompletedCallback through its constructor together
 * with the session id, module name and callback, so the reply handler has it without it crossing
 * the remote call.
 */
package app.oblanex;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.play.core.assetpacks.a_2;

import completion.CompletionSource;
import internal.RemoteTask;

public final class ModuleCompletedTask extends RemoteTask {
    public final CompletionSource callback;
    public final a_2 manager;
    public final String moduleName;
    public final int sessionId;
    public final int status;

    public ModuleCompletedTask(a_2 manager, CompletionSource source, int sessionId, String moduleName,
            CompletionSource callback, int status) {
        super(source);
        this.manager = manager;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.callback = callback;
        this.status = status;
    }

    @Override
    public final void execute() {
        try {
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", sessionId);
            bundle.putString("module_name", moduleName);
            manager.c.k.notifyModuleCompleted(manager.a, bundle, a_2.g(),
                    new ModuleCompletedCallback(this.manager, this.callback, this.sessionId, this.moduleName, this.status));
        } catch (RemoteException e) {
            a_2.f.logError(e, "notifyModuleCompleted");
        }
    }
}
