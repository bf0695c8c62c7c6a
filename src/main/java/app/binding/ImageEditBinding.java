/*
 * Bundles a ConstraintLayout root with the views of an editing screen: two CustomImageView2
 * instances, one CustomImageView3, a plain ImageView, two frames, three texts and a nested loading
 * binding. The constructor stores these eleven references unchanged, and getRoot exposes the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvinia.wedding.dress.women.photo.editor.utils.CustomImageView2;
import com.telvinia.wedding.dress.women.photo.editor.utils.CustomImageView3;

public final class ImageEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final CustomImageView2 previewImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final CustomImageView3 overlayImage;

  @NonNull
  public final LoadingAdvertisementBinding adLayout;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final CustomImageView2 thumbnailImage;

  /**
   * Argument order must match the intended fields. Swapping two arguments of the same type, such
   * as titleText and subtitleText, still compiles but binds the wrong views.
   */
  public ImageEditBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView backgroundImage, @NonNull CustomImageView2 previewImage,
      @NonNull TextView labelText, @NonNull CustomImageView3 overlayImage,
      @NonNull LoadingAdvertisementBinding adLayout, @NonNull FrameLayout adFrame,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull CustomImageView2 thumbnailImage) {
    this.rootView = rootView;
    this.container = container;
    this.backgroundImage = backgroundImage;
    this.previewImage = previewImage;
    this.labelText = labelText;
    this.overlayImage = overlayImage;
    this.adLayout = adLayout;
    this.adFrame = adFrame;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.thumbnailImage = thumbnailImage;
  }

  /**
   * Returns the ConstraintLayout root as a View, the type the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
