/*
 * Pairs the a_2 that a call went through with the CompletionSource to complete. Both fields are
 * final and set once, and subclasses add per-call data.
 */
package app.oblanex;

import com.google.android.play.core.assetpacks.a_2;

import completion.CompletionSource;

/**
 * The answer channel of one call to the asset module service: the service it went through and the
 * source that the answer completes.
 */
public class ManagerCallback {
    public final a_2 manager;
    public final CompletionSource callback;

    public ManagerCallback(a_2 manager, CompletionSource callback) {
        this.manager = manager;
        this.callback = callback;
    }
}
