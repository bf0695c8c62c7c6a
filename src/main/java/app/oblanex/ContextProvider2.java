package app.oblanex;

import android.content.Context;

import internal.Preconditions;
import internal.Provider;

public final class ContextProvider2 implements Provider<Context> {
    public final ContextHolder holder;

    public ContextProvider2(ContextHolder holder) {
        this.holder = holder;
    }

    /**
     * checkNotNull is meant to fail on a null context rather than let get() return null.
     */
    @Override
    public final Context get() {
        ContextHolder contextHolder = holder;
        Context context = contextHolder.context;
        Preconditions.checkNotNull(context);

        return context;
    }
}
