/*
 * Integrity failure value: the first two arguments go to i_2, and reason, the long value, path and
 * packName are stored in errorCode, size, path and assetsPath respectively.
 */
package app.oblanex;

import com.google.android.play.core.assetpacks.i_2;

public final class AssetPackIntegrityError extends i_2 {
  public final int errorCode;

  public final long size;

  public final String path;

  public final String assetsPath;

  public AssetPackIntegrityError(int errorCode, String errorMessage, int reason, long error, String path, String packName) {
    super(errorCode, errorMessage);
    this.errorCode = reason;
    this.size = error;
    this.path = path;
    this.assetsPath = packName;
  }
}
