package app.oblanex;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.util.Map;

/**
 * Asset pack states keyed by name, together with a total byte count.
 */
public abstract class PackStates {
    public abstract Map<String, AssetPackState> getPackStates();

    public abstract long getTotalBytes();
}
