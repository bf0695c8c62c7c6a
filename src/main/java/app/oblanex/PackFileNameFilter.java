/*
 * FilenameFilter that accepts a name only when it fully matches the Pattern held in p_2.a;
 * INSTANCE is a shared instance with no state.
 */
package app.oblanex;

import com.google.android.play.core.assetpacks.p_2;

import java.io.File;
import java.io.FilenameFilter;

public final class PackFileNameFilter implements FilenameFilter {
  public static final PackFileNameFilter INSTANCE = new PackFileNameFilter();

  public PackFileNameFilter() {
  }

  @Override
  public final boolean accept(File file, String name) {
    // matches() requires the whole name to match, not just a prefix or a substring.
    return p_2.a.matcher(name).matches();
  }
}
