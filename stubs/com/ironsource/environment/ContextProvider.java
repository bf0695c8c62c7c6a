// Stand-in for ironSource's ContextProvider: getInstance and getApplicationContext only.
// Why: the ironSource SDK is not on the class path. The SDK is never initialised here, so it holds
// no context: getApplicationContext answers null.
package com.ironsource.environment;

import android.content.Context;

public final class ContextProvider {
    private static final ContextProvider INSTANCE = new ContextProvider();
    private Context applicationContext;

    public static ContextProvider getInstance() {
        return INSTANCE;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
