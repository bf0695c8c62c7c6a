package app.oblanex;

import android.content.Context;

/**
 * Holds the context that ContextProvider2 returns.
 */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
