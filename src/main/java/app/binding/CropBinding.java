package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.canhub.cropper.CropImageView;

/**
 * Binding for the crop screen: a title, the crop view and a back button. getRoot always returns
 * the ConstraintLayout passed in.
 */
public final class CropBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CropImageView cropView;

  @NonNull
  public final ImageView backButton;

  public CropBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull CropImageView cropView, @NonNull ImageView backButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.cropView = cropView;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
