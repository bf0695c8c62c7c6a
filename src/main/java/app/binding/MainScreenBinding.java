/*
 * Holds final references to a main screen built from a constraint root with nested linear
 * sections, four images, an overlay group with its own constraint layout, frame and image, and two
 * separate loading bindings. Nothing here inflates or finds views: the creator passes all fourteen
 * to the constructor in order, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MainScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout middleLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final LoadingAdvertisementBinding firstLoading;

  @NonNull
  public final LoadingAdvertisementBinding secondLoading;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  /**
   * A second ConstraintLayout besides rootView; getRoot returns rootView, never this one.
   */
  @NonNull
  public final ConstraintLayout overlayLayout;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final ImageView overlayImage;

  /**
   * Many parameters share types (three LinearLayouts, two ConstraintLayouts, two FrameLayouts,
   * five ImageViews and two loading bindings), so swapped arguments compile and bind the wrong
   * view without any error.
   */
  public MainScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull LinearLayout topLayout,
      @NonNull LinearLayout middleLayout, @NonNull ImageView firstImage,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView secondImage,
      @NonNull LoadingAdvertisementBinding firstLoading,
      @NonNull LoadingAdvertisementBinding secondLoading, @NonNull ImageView thirdImage,
      @NonNull ImageView fourthImage, @NonNull ConstraintLayout overlayLayout,
      @NonNull FrameLayout overlayFrame, @NonNull ImageView overlayImage) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.firstImage = firstImage;
    this.bottomLayout = bottomLayout;
    this.secondImage = secondImage;
    this.firstLoading = firstLoading;
    this.secondLoading = secondLoading;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.overlayLayout = overlayLayout;
    this.overlayFrame = overlayFrame;
    this.overlayImage = overlayImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
