/*
 * A ManagerCallback with nothing added; the constructor hands the manager and the completion
 * source straight to the base class.
 */
package app.oblanex;

import com.google.android.play.core.assetpacks.a_2;

import completion.CompletionSource;

/**
 * The answer channel of keepAlive.
 */
public final class KeepAliveCallback extends ManagerCallback {
    public KeepAliveCallback(a_2 manager, CompletionSource callback) {
        super(manager, callback);
    }
}
