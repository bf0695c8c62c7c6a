/*
 * Declares the calls the asset-pack tasks make to the remote service. Each returns nothing, so
 * results reach the client only through the ManagerCallback passed last, and a failed remote call
 * shows up as RemoteException. The package name always comes first and an options bundle sits just
 * before the callback; keepAlive alone carries no request payload.
 */
package internal;

import android.os.Bundle;
import android.os.RemoteException;

import app.oblanex.ManagerCallback;

import java.util.List;

/**
 * The remote asset module service that the asset-pack tasks call: each call names the app's
 * package, carries the request and client bundles, and answers through the callback.
 */
public interface AssetModuleService {
    void cancelDownloads(String packageName, List<Bundle> modules, Bundle options, ManagerCallback callback)
            throws RemoteException;

    void notifyChunkTransferred(String packageName, Bundle chunk, Bundle options, ManagerCallback callback)
            throws RemoteException;

    void getChunkFileDescriptor(String packageName, Bundle chunk, Bundle options, ManagerCallback callback)
            throws RemoteException;

    void keepAlive(String packageName, Bundle options, ManagerCallback callback) throws RemoteException;

    void notifyModuleCompleted(String packageName, Bundle module, Bundle options, ManagerCallback callback)
            throws RemoteException;

    void notifySessionFailed(String packageName, Bundle session, Bundle options, ManagerCallback callback)
            throws RemoteException;
}
