/*
 * Builds typed access to the camera screen layout: inflate creates the view tree and always ends
 * in bind, which finds seven required children by id, throws if any is missing, and wraps the
 * loading child in its own LoadingAdvertisementBinding. Callers then reach the preview, capture,
 * flash, switch, close and ad container views through the final fields, while getRoot returns the
 * top constraint view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinia.wedding.dress.women.photo.editor.R;

public final class CameraScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final ImageView closeCameraBtn;

  @NonNull
  public final ImageView flashIcon;

  /**
   * Nested loading binding; when made by bind, its rootView and loadingRoot are the same view.
   */
  @NonNull
  public final LoadingAdvertisementBinding loading;

  @NonNull
  public final ImageView switchBtn;

  @NonNull
  public final ImageView takePictureBtn;

  @NonNull
  public final PreviewView previewView;

  public CameraScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adView, @NonNull ImageView closeCameraBtn,
      @NonNull ImageView flashIcon, @NonNull LoadingAdvertisementBinding loading,
      @NonNull ImageView switchBtn, @NonNull ImageView takePictureBtn,
      @NonNull PreviewView previewView) {
    this.rootView = rootView;
    this.adView = adView;
    this.closeCameraBtn = closeCameraBtn;
    this.flashIcon = flashIcon;
    this.loading = loading;
    this.switchBtn = switchBtn;
    this.takePictureBtn = takePictureBtn;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The camera screen's layout, activity_custom_camera. */
  @NonNull
  public static CameraScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached; the
    // caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraScreenBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets layout params generated for it; attaching here
    // would make inflate return the parent instead of the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.activity_custom_camera, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraScreenBinding bind(@NonNull View rootView) {
    // Each lookup searches below rootView and is typed by the variable it lands in, so a view of
    // the wrong class at one of these ids throws ClassCastException here rather than coming back
    // null.
    FrameLayout adView = ViewBindings.findChildViewById(rootView, R.id.adView);
    ImageView closeCameraBtn = ViewBindings.findChildViewById(rootView, R.id.closeCameraBtn);
    ImageView flashIcon = ViewBindings.findChildViewById(rootView, R.id.flash_icon);
    View loading = ViewBindings.findChildViewById(rootView, R.id.loading);
    ImageView switchBtn = ViewBindings.findChildViewById(rootView, R.id.switchBtn);
    ImageView takePictureBtn = ViewBindings.findChildViewById(rootView, R.id.takePictureBtn);
    PreviewView viewFinder = ViewBindings.findChildViewById(rootView, R.id.viewFinder);
    // All seven results are checked together, so the message names only the layout, not which id
    // was absent; the R.id.viewFinder result is the one stored in previewView.
    if (adView == null || closeCameraBtn == null || flashIcon == null || loading == null
        || switchBtn == null || takePictureBtn == null || viewFinder == null) {
      throw new NullPointerException("Missing required view in activity_custom_camera");
    }
    // The cast assumes the layout's top element is a ConstraintLayout; the nested bind has its own
    // required-child check and can still throw after the checks above pass.
    return new CameraScreenBinding((ConstraintLayout) rootView, adView, closeCameraBtn, flashIcon,
        LoadingAdvertisementBinding.bind(loading), switchBtn, takePictureBtn, viewFinder);
  }
}
