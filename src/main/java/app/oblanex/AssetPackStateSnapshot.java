/*
 * Immutable AssetPackState value holding a name, status, error code, two byte counts and a
 * transfer percentage, each returned unchanged by its overridden accessor. Equality compares all
 * six values through AssetPackState's accessors, so an instance can equal another AssetPackState
 * implementation, and hashCode mixes the same six fields.
 */
package app.oblanex;

import com.google.android.play.core.assetpacks.AssetPackState;

public final class AssetPackStateSnapshot extends AssetPackState {
  public final String name;
  public final int status;
  public final int errorCode;
  public final long bytesDownloaded;
  public final long totalBytesToDownload;
  public final int transferProgressPercentage;
  public AssetPackStateSnapshot(String name, int status, int errorCode, long bytesDownloaded, long totalBytesToDownload, int transferProgressPercentage) {
    // Only name is checked for null, because equals and hashCode call methods on it.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.status = status;
    this.errorCode = errorCode;
    this.bytesDownloaded = bytesDownloaded;
    this.totalBytesToDownload = totalBytesToDownload;
    this.transferProgressPercentage = transferProgressPercentage;
  }

  @Override
  public final long bytesDownloaded() {
    return this.bytesDownloaded;
  }

  @Override
  public final int errorCode() {
    return this.errorCode;
  }

  @Override
  public final String name() {
    return this.name;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof AssetPackState)) {
      return false;
    }
    AssetPackState packState = (AssetPackState) obj;
    return this.name.equals(packState.name()) && this.status == packState.status() && this.errorCode == packState.errorCode() && this.bytesDownloaded == packState.bytesDownloaded() && this.totalBytesToDownload == packState.totalBytesToDownload() && this.transferProgressPercentage == packState.transferProgressPercentage();
  }

  @Override
  public final int status() {
    return this.status;
  }

  @Override
  public final long totalBytesToDownload() {
    return this.totalBytesToDownload;
  }

  @Override
  public final int transferProgressPercentage() {
    return this.transferProgressPercentage;
  }

  @Override
  public final int hashCode() {
    // Each step multiplies by 1000003 and xors in the next field.
    int h = ((((1*1000003) ^ this.name.hashCode())*1000003 ^ this.status)*1000003 ^ this.errorCode)*1000003;
    // A long is folded to an int by xoring its high and low 32 bits, as Long.hashCode does; for
    // example 2^32 + 5 folds to 1 ^ 5 = 4.
    h = (h ^ (int) ((this.bytesDownloaded >>> 32) ^ this.bytesDownloaded))*1000003;
    h = (h ^ (int) ((this.totalBytesToDownload >>> 32) ^ this.totalBytesToDownload))*1000003;
    return h ^ this.transferProgressPercentage;
  }

  @Override
  public final String toString() {
    // The text begins with AssetPackState, not with this class's name.
    return "AssetPackState{name=" + name + ", status=" + status + ", errorCode=" + errorCode + ", bytesDownloaded=" + bytesDownloaded + ", totalBytesToDownload=" + totalBytesToDownload + ", transferProgressPercentage=" + this.transferProgressPercentage + "}";
  }
}
