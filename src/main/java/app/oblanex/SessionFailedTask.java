package app.oblanex;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.play.core.assetpacks.a_2;

import completion.CompletionSource;
import internal.RemoteTask;

/**
 * Reports a failed session to the remote service. The bundle carries only the session id.
 */
public final class SessionFailedTask extends RemoteTask {
    public final CompletionSource callback;
    public final a_2 manager;
    public final int sessionId;

    public SessionFailedTask(a_2 manager, CompletionSource source, int sessionId, CompletionSource callback) {
        super(source);
        this.manager = manager;
        this.sessionId = sessionId;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        try {
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", sessionId);
            manager.c.k.notifySessionFailed(manager.a, bundle, a_2.g(), new ManagerCallback(manager, this.callback));
        } catch (RemoteException e) {
            a_2.f.logError(e, "notifySessionFailed");
        }
    }
}
