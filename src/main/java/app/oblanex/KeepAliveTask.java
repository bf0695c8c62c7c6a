/*
 * Remote task that sends keepAlive with manager.a and a_2.g(), with the reply handled by a
 * KeepAliveCallback bound to callback; unlike the other tasks here it calls through manager.d.k
 * rather than manager.c.k.
 */
package app.oblanex;

import android.os.RemoteException;

import com.google.android.play.core.assetpacks.a_2;

import completion.CompletionSource;
import internal.RemoteTask;

public final class KeepAliveTask extends RemoteTask {
    public final CompletionSource callback;
    public final a_2 manager;

    public KeepAliveTask(a_2 manager, CompletionSource source, CompletionSource callback) {
        super(source);
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        try {
            manager.d.k.keepAlive(manager.a, a_2.g(), new KeepAliveCallback(manager, this.callback));
        } catch (RemoteException e) {
            a_2.f.logError(e, "keepAlive");
        }
    }
}
