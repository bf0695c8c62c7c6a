/*
 * Remote task for one chunk of a module slice within a session. It identifies the chunk by
 * session_id, module_name, slice_id and chunk_number in a Bundle and sends it through one of two
 * calls on manager.c.k, chosen by taskKind.
 */
package app.oblanex;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.play.core.assetpacks.a_2;

import completion.CompletionSource;
import internal.RemoteTask;

public final class ChunkTask extends RemoteTask {
    public final CompletionSource callback;
    public final int chunkNumber;
    public final int taskKind;
    public final a_2 manager;
    public final String moduleName;
    public final String sliceId;
    public final int sessionId;

    /**
     * Example: new ChunkTask(m, src, 7, "base", "s1", 3, cb, 0) reports chunk 3 of slice s1 of
     * module base in session 7 as transferred.
     */
    public ChunkTask(a_2 manager, CompletionSource source, int sessionId, String moduleName, String sliceId,
            int chunkNumber, CompletionSource callback, int taskKind) {
        super(source);
        this.taskKind = taskKind;
        this.manager = manager;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.sliceId = sliceId;
        this.chunkNumber = chunkNumber;
        this.callback = callback;
    }

    // taskKind 0 reports a transferred chunk; any other value requests the chunk's file descriptor.
    @Override
    public final void execute() {
        Bundle bundle;
        // Both branches build the same four-key Bundle; they differ in the remote method, the
        // callback class and how a RemoteException is handled.
        switch (taskKind) {
            case 0:
                try {
                    bundle = new Bundle();
                    bundle.putInt("session_id", sessionId);
                    bundle.putString("module_name", moduleName);
                    bundle.putString("slice_id", sliceId);
                    bundle.putInt("chunk_number", chunkNumber);
                    manager.c.k.notifyChunkTransferred(manager.a, bundle, a_2.g(), new ManagerCallback(manager, callback));
                } catch (RemoteException e) {
                    a_2.f.logError(e, "notifyChunkTransferred");
                }
                return;
            default:
                try {
                    bundle = new Bundle();
                    bundle.putInt("session_id", sessionId);
                    bundle.putString("module_name", moduleName);
                    bundle.putString("slice_id", sliceId);
                    bundle.putInt("chunk_number", chunkNumber);
                    manager.c.k.getChunkFileDescriptor(manager.a, bundle, a_2.g(),
                            new ChunkDescriptorCallback(manager, callback));
                } catch (RemoteException e) {
                    a_2.f.log(Log.ERROR, "getChunkFileDescriptor(%s, %s, %d, session=%d)",
                            new Object[]{moduleName, sliceId, chunkNumber, sessionId});
                    callback.setException(new RuntimeException(e));
                }
                return;
        }
    }
}
