package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.canhub.cropper.CropImageView;

/**
 * Binding for the couple crop screen: the crop button, the crop view and the flip button. getRoot
 * always returns the ConstraintLayout passed in.
 */
public final class CropBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cropBtn;

  @NonNull
  public final CropImageView cropView;

  @NonNull
  public final ImageView flipBtn;

  public CropBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cropBtn,
      @NonNull CropImageView cropView, @NonNull ImageView flipBtn) {
    this.rootView = rootView;
    this.cropBtn = cropBtn;
    this.cropView = cropView;
    this.flipBtn = flipBtn;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
