/*
 * Groups the camera screen's views: the root FrameLayout, the CameraX PreviewView and four
 * ImageView buttons, with getRoot() handing back the root. The constructor only stores the views
 * it is given, so whoever builds the binding must look them up first. The @NonNull marks are
 * annotations, and nothing here checks for null at runtime.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

/**
 * The couple camera screen (fragment_camera): the preview and its four buttons. CameraFragment
 * finds the views and builds this itself.
 */
public final class CameraBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView closeCameraBtn;

  @NonNull
  public final ImageView flashIcon;

  @NonNull
  public final ImageView switchBtn;

  @NonNull
  public final ImageView takePictureBtn;

  @NonNull
  public final PreviewView viewFinder;

  public CameraBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeCameraBtn,
      @NonNull ImageView flashIcon, @NonNull ImageView switchBtn,
      @NonNull ImageView takePictureBtn, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.closeCameraBtn = closeCameraBtn;
    this.flashIcon = flashIcon;
    this.switchBtn = switchBtn;
    this.takePictureBtn = takePictureBtn;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
