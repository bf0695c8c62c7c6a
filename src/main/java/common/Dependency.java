/*
 * Holds one Context, fixed at construction and read through the public final field.
 */
package common;

import android.content.Context;

/**
 * The app context that AssetPackManagerFactory resolves with the others; the manager takes no part
 * of it.
 */
public final class Dependency {
    public final Context context;

    public Dependency(Context context) {
        this.context = context;
    }
}
