/*
 * Holds final references to the editor screen's views: a PhotoEditorView, two CustomImageView2
 * instances, a fragment container, several images, text views and frames, and a nested loading
 * binding, all under one constraint root. No inflate or bind helper exists, so the creator must
 * find every view and pass all fourteen arguments to the constructor in declared order; getRoot
 * returns the root given there.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.telvinia.wedding.dress.women.photo.editor.utils.CustomImageView2;
import com.telvinia.wedding.dress.women.photo.editor.utils.sticker.custom_view.PhotoEditorView;

public final class EditorScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PhotoEditorView photoEditorView;

  @NonNull
  public final FrameLayout containerFrame;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final CustomImageView2 customImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LoadingAdvertisementBinding loadingLayout;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final CustomImageView2 overlayImageView;

  @NonNull
  public final ImageView closeButtonImage;

  /**
   * Several parameters share a type: customImage and overlayImageView are both CustomImageView2,
   * titleText, subtitleText and captionText are TextViews, and there are two FrameLayouts and
   * three ImageViews, so a call with any of these swapped still compiles.
   */
  public EditorScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoEditorView photoEditorView, @NonNull FrameLayout containerFrame,
      @NonNull ImageView topImage, @NonNull CustomImageView2 customImage,
      @NonNull TextView titleText, @NonNull LoadingAdvertisementBinding loadingLayout,
      @NonNull FrameLayout bottomFrame, @NonNull ImageView bottomImage,
      @NonNull FragmentContainerView fragmentContainer, @NonNull TextView subtitleText,
      @NonNull TextView captionText, @NonNull CustomImageView2 overlayImageView,
      @NonNull ImageView closeButtonImage) {
    this.rootView = rootView;
    this.photoEditorView = photoEditorView;
    this.containerFrame = containerFrame;
    this.topImage = topImage;
    this.customImage = customImage;
    this.titleText = titleText;
    this.loadingLayout = loadingLayout;
    this.bottomFrame = bottomFrame;
    this.bottomImage = bottomImage;
    this.fragmentContainer = fragmentContainer;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.overlayImageView = overlayImageView;
    this.closeButtonImage = closeButtonImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
