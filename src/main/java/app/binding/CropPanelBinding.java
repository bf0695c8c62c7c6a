/*
 * Holds final references to a cropping panel's views, pairing a crop view with a separate preview
 * image and a nested loading binding under one constraint root. Nothing here inflates or looks
 * views up: whoever builds it must find every view in one tree and pass them to the constructor in
 * its declared order, and getRoot returns the root given there.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.canhub.cropper.CropImageView;

public final class CropPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CropImageView cropView;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final LoadingAdvertisementBinding loadingLayout;

  /**
   * iconImage and previewImage are both ImageViews, so a call with the two swapped still compiles
   * and binds the wrong view.
   */
  public CropPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull CropImageView cropView,
      @NonNull ImageView previewImage, @NonNull LoadingAdvertisementBinding loadingLayout) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.cropView = cropView;
    this.previewImage = previewImage;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
