/*
 * Looks up the app's own version code through the PackageManager once and caches it in
 * versionCode.
 */
package app.oblanex;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import app.internal.TaggedLogger;

public final class PackageVersionCache {

  public static final TaggedLogger logger = new TaggedLogger("PackageStateCache");

  public final Context context;

  /**
   * -1 marks that no lookup has succeeded yet.
   */
  public int versionCode = -1;

  public PackageVersionCache(Context context) {
    this.context = context;
  }

  /** Gets the version code of the package. */
  public final synchronized int getVersionCode() {
    // Being synchronized lets concurrent first calls do a single lookup; after a failed lookup -1
    // is returned and kept, so the next call tries again.
    if (this.versionCode == -1) {
      try {
        String packageName = this.context.getPackageName();
        this.versionCode = this.context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
      } catch (PackageManager.NameNotFoundException e) {
        logger.log(Log.ERROR, "The current version of the app could not be retrieved", new Object[0]);
      }
    }
    return this.versionCode;
  }
}
