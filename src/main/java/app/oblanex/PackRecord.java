/*
 * Abstract view of a pack's integer status plus nullable pack name and error message, implemented
 * by subclasses.
 */
package app.oblanex;

import androidx.annotation.Nullable;

public abstract class PackRecord {
    public static final int NUM_RECORDS;

    static {
        NUM_RECORDS = 0;
        new AssetPackLocation(1, null, null);
    }

    @Nullable
    public abstract String getErrorMessage();

    public abstract int getStatus();

    @Nullable
    public abstract String getPackName();
}
