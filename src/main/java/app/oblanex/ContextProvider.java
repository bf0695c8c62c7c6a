/*
 * Supplies the Context held in a ContextHolder. It reads the holder's field anew on every get(),
 * so a context assigned later is seen.
 */
package app.oblanex;

import android.content.Context;

import internal.Preconditions;
import internal.Provider;

public final class ContextProvider implements Provider<Context> {
    public final ContextHolder holder;

    public ContextProvider(ContextHolder holder) {
        this.holder = holder;
    }

    /**
     * checkNotNull is meant to fail on a null context rather than let get() return null.
     */
    @Override
    public final Context get() {
        Context context = holder.context;
        Preconditions.checkNotNull(context);

        return context;
    }
}
