/*
 * For each listable directory from storage.j(), compares the value from c_2.d with storage.b's
 * version code; when they differ, creates stale.tmp inside the subdirectory named after that
 * value. c_2.c is called on the directory before the check and on each of its children after it.
 */
package app.oblanex;

import android.util.Log;

import com.google.android.play.core.assetpacks.c_2;

import java.io.File;
import java.io.IOException;

/**
 * Writes a staleness marker into pack version directories that don't match the current app
 * version.
 */
public final class PendingDirectoryCleaner implements Runnable {

  public final c_2 storage;

  public PendingDirectoryCleaner(c_2 storage) {
    this.storage = storage;
  }

  @Override
  public final void run() {
    for (File file : storage.j()) {
      // listFiles returns null for entries that are not directories and on I/O errors, so those
      // entries are skipped.
      if (file.listFiles() != null) {
        c_2.c(file);
        long version = c_2.d(file);
        if (storage.b.getVersionCode() != version) {
          File staleMarker = new File(new File(file, String.valueOf(version)), "stale.tmp");
          try {
            staleMarker.createNewFile();
          } catch (IOException e) {
            c_2.c.log(Log.ERROR, "Could not write staleness marker.", new Object[0]);
          }
        }
        for (File child : file.listFiles()) {
          c_2.c(child);
        }
      }
    }
  }
}
