/*
 * Has the same fields, in the same order and of the same types, as CropPanelBinding, but is a
 * distinct class, so neither can stand in for the other. It has no inflate or bind helper: the
 * creator must find each view and pass it to the constructor, where iconImage and previewImage,
 * both ImageViews, can be swapped without a compile error, and getRoot returns the root passed in.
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

public final class CropScreenBinding implements ViewBinding {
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

  public CropScreenBinding(@NonNull ConstraintLayout rootView,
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
