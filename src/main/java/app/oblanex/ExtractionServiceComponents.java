/*
 * Holds the context, the extraction service and the c_2 instance it is given, along with a logger
 * tagged "AssetPackExtractionService".
 */
package app.oblanex;

import android.content.Context;

import app.internal.ServiceBinder;
import app.internal.TaggedLogger;

import com.google.android.play.core.assetpacks.AssetPackExtractionService;
import com.google.android.play.core.assetpacks.c_2;

public final class ExtractionServiceComponents extends ServiceBinder {
  public final Context context;
  public final c_2 extractor;
  public final AssetPackExtractionService service;

  public ExtractionServiceComponents(Context context, AssetPackExtractionService service, c_2 extractor) {
    this.context = context;
    this.service = service;
    this.extractor = extractor;
  }

  /**
   * Instance initializers run before the constructor body, so the logger already exists when the
   * fields above are assigned.
   */
  public final TaggedLogger logger = new TaggedLogger("AssetPackExtractionService");
}
