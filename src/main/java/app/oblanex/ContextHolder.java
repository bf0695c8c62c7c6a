package app.oblanex;

import android.content.Context;

/**
 * Holds the context that ContextProvider returns.
 */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
