/*
 * Holds a LinearLayout root and one ShapeableImageView as final references; the creator passes
 * both, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeableImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView shapeImage;

  public ShapeableImageBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView shapeImage) {
    this.rootView = rootView;
    this.shapeImage = shapeImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
