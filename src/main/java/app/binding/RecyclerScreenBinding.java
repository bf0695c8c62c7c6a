/*
 * Holds final references to a list screen: a RecyclerView, a progress bar, an image view, two
 * frames and two independent loading bindings under one constraint root. No inflate or bind helper
 * exists, so the creator passes each view to the constructor, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LoadingAdvertisementBinding firstLoading;

  @NonNull
  public final LoadingAdvertisementBinding secondLoading;

  /**
   * topFrame and bottomFrame share a type, as do firstLoading and secondLoading, so swapped
   * arguments still compile.
   */
  public RecyclerScreenBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout topFrame,
      @NonNull FrameLayout bottomFrame, @NonNull ImageView emptyImage,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull LoadingAdvertisementBinding firstLoading,
      @NonNull LoadingAdvertisementBinding secondLoading) {
    this.rootView = rootView;
    this.topFrame = topFrame;
    this.bottomFrame = bottomFrame;
    this.emptyImage = emptyImage;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.firstLoading = firstLoading;
    this.secondLoading = secondLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
