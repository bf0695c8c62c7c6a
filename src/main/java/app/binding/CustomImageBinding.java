/*
 * Holds final references that group the project's CustomImageView2 with an overlay image view, a
 * frame container, an icon and a nested loading binding under one constraint root. With no inflate
 * or bind helper, the creator must gather the views from one tree and hand them to the
 * constructor, where iconImage and overlayImage share a type and so rely on argument order;
 * getRoot returns the root passed in.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvinia.wedding.dress.women.photo.editor.utils.CustomImageView2;

public final class CustomImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final CustomImageView2 customImage;

  /**
   * Nested binding; when produced by bind, its rootView and loadingRoot are the same
   * LinearLayout.
   */
  @NonNull
  public final LoadingAdvertisementBinding loadingLayout;

  @NonNull
  public final ImageView overlayImage;

  public CustomImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull ImageView iconImage,
      @NonNull CustomImageView2 customImage, @NonNull LoadingAdvertisementBinding loadingLayout,
      @NonNull ImageView overlayImage) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.iconImage = iconImage;
    this.customImage = customImage;
    this.loadingLayout = loadingLayout;
    this.overlayImage = overlayImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
