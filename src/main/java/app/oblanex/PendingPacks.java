package app.oblanex;

import java.util.HashMap;

/**
 * Holds one map that callers fill. The field itself is never replaced.
 */
public final class PendingPacks {
    public final HashMap entries = new HashMap();
}
