/*
 * Extends ManagerCallback with three final fields recording the session ID, module name and status
 * passed to the call, so these values travel with the answer channel. They are stored as given,
 * with no check for null or range.
 */
package app.oblanex;

import com.google.android.play.core.assetpacks.a_2;

import completion.CompletionSource;

/**
 * The answer channel of notifyModuleCompleted; it keeps the session, module and status that the
 * call was about.
 */
public final class ModuleCompletedCallback extends ManagerCallback {
    public final int sessionId;
    public final String moduleName;
    public final int status;

    public ModuleCompletedCallback(a_2 manager, CompletionSource callback, int sessionId, String moduleName,
            int status) {
        super(manager, callback);
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.status = status;
    }
}
