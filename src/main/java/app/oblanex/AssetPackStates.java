/*
 * Immutable PackStates value pairing a total byte count with a map of AssetPackState values keyed
 * by string.
 */
package app.oblanex;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.util.HashMap;
import java.util.Map;

public final class AssetPackStates extends PackStates {
  public final long totalBytes;
  public final Map<String, AssetPackState> packStates;

  /**
   * Stores the caller's map without copying, so later changes made through the caller's reference
   * show up here.
   */
  public AssetPackStates(HashMap<String, AssetPackState> packStates, long totalBytes) {
    this.totalBytes = totalBytes;
    this.packStates = packStates;
  }

  @Override
  public final Map<String, AssetPackState> getPackStates() {
    return packStates;
  }

  @Override
  public final long getTotalBytes() {
    return totalBytes;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Equal to any PackStates that has the same total and an equal map, as decided by Map.equals.
    if (!(obj instanceof PackStates)) {
      return false;
    }
    PackStates packStates = (PackStates) obj;
    return this.totalBytes == packStates.getTotalBytes() && this.packStates.equals(packStates.getPackStates());
  }

  @Override
  public final int hashCode() {
    // Folds totalBytes to an int as Long.hashCode does, then mixes in the map's hash.
    return ((1*1000003) ^ ((int) ((this.totalBytes >>> 32) ^ this.totalBytes)))*1000003 ^ this.packStates.hashCode();
  }

  @Override
  public final String toString() {
    return "AssetPackStates{totalBytes=" + this.totalBytes + ", packStates=" + this.packStates + "}";
  }
}
