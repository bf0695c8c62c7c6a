/*
 * File failure value: errorCode and packName go to i_2, while the action, path and size are kept
 * in the public fields errorCode, path and size.
 */
package app.oblanex;

import com.google.android.play.core.assetpacks.i_2;

public final class AssetPackFileError extends i_2 {
  public final int errorCode;

  public final long size;

  public final String path;

  public AssetPackFileError(int errorCode, String packName, int action, String path, long size) {
    super(errorCode, packName);
    this.errorCode = action;
    this.size = size;
    this.path = path;
  }
}
