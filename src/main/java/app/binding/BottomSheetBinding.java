/*
 * Inflates a bottom sheet layout and returns its required child views as one object, with a nested
 * ad loading layout wrapped in its own binding. inflate checks each ID in a fixed order and throws
 * naming the first absent one, so a caller never receives a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinia.wedding.dress.women.photo.editor.R;

public final class BottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomSheetAdFrame;

  @NonNull
  public final LinearLayout cameraButton;

  @NonNull
  public final LinearLayout galleryButton;

  @NonNull
  public final LoadingAdvertisementBinding loadingAdNative;

  public BottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bottomSheetAdFrame,
      @NonNull LinearLayout cameraButton, @NonNull LinearLayout galleryButton,
      @NonNull LoadingAdvertisementBinding loadingAdNative) {
    this.rootView = rootView;
    this.bottomSheetAdFrame = bottomSheetAdFrame;
    this.cameraButton = cameraButton;
    this.galleryButton = galleryButton;
    this.loadingAdNative = loadingAdNative;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, root is the layout's own top view, which the cast
    // to ConstraintLayout below relies on; the caller attaches it itself.
    View root = inflater.inflate(R.layout.bottom_sheet_layout, null, false);
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the ID that failed,
    // so the code after the block knows which one to report.
    missingId: {
      id = R.id.bottomSheetAdFrame;
      FrameLayout bottomSheetAdFrame = ViewBindings.findChildViewById(root, id);
      if (bottomSheetAdFrame == null) {
        break missingId;
      }

      id = R.id.cameraBtn;
      LinearLayout cameraButton = ViewBindings.findChildViewById(root, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.galleryBtn;
      LinearLayout galleryButton = ViewBindings.findChildViewById(root, id);
      if (galleryButton == null) {
        break missingId;
      }

      // This view and linearLayout5 must also exist, even though the binding keeps no field for
      // either.
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(root, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(root, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.loadingAdNative;
      View loadingAdNative = ViewBindings.findChildViewById(root, id);
      if (loadingAdNative == null) {
        break missingId;
      }
      LoadingAdvertisementBinding loadingBinding = LoadingAdvertisementBinding.bind(loadingAdNative);

      return new BottomSheetBinding((ConstraintLayout) root, bottomSheetAdFrame, cameraButton, galleryButton,
          loadingBinding);
    }
    // Only reached after a break. For example, if cameraBtn is absent, id is R.id.cameraBtn and
    // the message names that resource.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
