package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvinia.wedding.dress.women.photo.editor.utils.PhotoEditorView2;

/**
 * Holder for the editor toolbar screen; two nested bindings sit beside plain views, and the
 * constructor checks none of its arguments.
 */
public final class ToolbarEditorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LoadingAdvertisementBinding loadingLayout;

  /**
   * Nested binding; reach its views through its own fields.
   */
  @NonNull
  public final FilterAndAdjustmentContentBinding toolbarLayout;

  @NonNull
  public final PhotoEditorView2 photoEditorView;

  @NonNull
  public final TextView titleText;

  /**
   * titleText and subtitleText share a type, so swapped constructor arguments still compile.
   */
  @NonNull
  public final TextView subtitleText;

  public ToolbarEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull ImageView iconImage,
      @NonNull LoadingAdvertisementBinding loadingLayout,
      @NonNull FilterAndAdjustmentContentBinding toolbarLayout,
      @NonNull PhotoEditorView2 photoEditorView, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.iconImage = iconImage;
    this.loadingLayout = loadingLayout;
    this.toolbarLayout = toolbarLayout;
    this.photoEditorView = photoEditorView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
