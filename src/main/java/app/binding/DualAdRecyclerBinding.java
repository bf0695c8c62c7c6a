/*
 * Holds a screen's views as typed fields: a ConstraintLayout root, two ad frames each paired with
 * a nested loading binding, a close image, a title and a RecyclerView. The constructor stores all
 * eight as given, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DualAdRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrameTop;

  @NonNull
  public final FrameLayout adFrameBottom;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Typed as LoadingAdvertisementBinding rather than View, so callers go through that type's
   * members to reach each loading layout.
   */
  @NonNull
  public final LoadingAdvertisementBinding adLoadingTop;

  @NonNull
  public final LoadingAdvertisementBinding adLoadingBottom;

  @NonNull
  public final RecyclerView itemList;

  public DualAdRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrameTop, @NonNull FrameLayout adFrameBottom,
      @NonNull ImageView closeImage, @NonNull AppCompatTextView titleText,
      @NonNull LoadingAdvertisementBinding adLoadingTop,
      @NonNull LoadingAdvertisementBinding adLoadingBottom, @NonNull RecyclerView itemList) {
    this.rootView = rootView;
    this.adFrameTop = adFrameTop;
    this.adFrameBottom = adFrameBottom;
    this.closeImage = closeImage;
    this.titleText = titleText;
    this.adLoadingTop = adLoadingTop;
    this.adLoadingBottom = adLoadingBottom;
    this.itemList = itemList;
  }

  /**
   * Returns the root held since construction, never a child.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
