/*
 * Download failure value that passes errorCode and packName to i_2 and keeps a second int plus the
 * bytes downloaded.
 */
package app.oblanex;

import com.google.android.play.core.assetpacks.i_2;

public final class AssetPackDownloadError extends i_2 {
  public final int errorCode;

  public final long bytesDownloaded;

  public AssetPackDownloadError(int errorCode, int errorMessage, String packName, long bytesDownloaded) {
    super(errorCode, packName);
    this.errorCode = errorMessage;
    this.bytesDownloaded = bytesDownloaded;
  }
}
