/*
 * Immutable PackRecord whose accessors read its fields: getStatus returns packStorageMethod,
 * getErrorMessage returns path and getPackName returns assetsPath. Equality and hashing use the
 * same three values, so an instance compares equal to any PackRecord whose accessors return
 * matching results.
 */
package app.oblanex;

import androidx.annotation.Nullable;

public final class AssetPackLocation extends PackRecord {
  public final int packStorageMethod;
  @Nullable
  public final String path;
  @Nullable
  public final String assetsPath;

  public AssetPackLocation(int packStorageMethod, @Nullable String path,
                           @Nullable String assetsPath) {
    this.packStorageMethod = packStorageMethod;
    this.path = path;
    this.assetsPath = assetsPath;
  }

  @Nullable
  @Override
  public final String getPackName() {
    return assetsPath;
  }

  @Override
  public final int getStatus() {
    return packStorageMethod;
  }

  @Nullable
  @Override
  public final String getErrorMessage() {
    return path;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof PackRecord)) {
      return false;
    }
    PackRecord pack = (PackRecord) obj;
    if (this.packStorageMethod != pack.getStatus()) {
      return false;
    }
    // Null-safe comparison: two nulls match, while null against non-null does not.
    if (this.path == null ? pack.getErrorMessage() != null :
            !this.path.equals(pack.getErrorMessage())) {
      return false;
    }
    return this.assetsPath == null ? pack.getPackName() == null :
            this.assetsPath.equals(pack.getPackName());
  }

  @Override
  public final int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then xoring its value; a null string
    // contributes 0.
    int h = 1;
    h *= 1000003;
    h ^= this.packStorageMethod;
    h *= 1000003;
    h ^= this.path == null ? 0 : this.path.hashCode();
    h *= 1000003;
    h ^= this.assetsPath == null ? 0 : this.assetsPath.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    return "AssetPackLocation{packStorageMethod=" + this.packStorageMethod + ", path=" + this.path + ", assetsPath=" + this.assetsPath + '}';
  }
}
