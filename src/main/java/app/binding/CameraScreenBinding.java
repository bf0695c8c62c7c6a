package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds camera screen views; construction is left to the caller, and the constructor checks
 * neither nulls nor that the views share one hierarchy.
 */
public final class CameraScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  /**
   * Nested loading binding; when made by bind, its rootView and contentLayout are the same view.
   */
  @NonNull
  public final LoadingAdvertisementBinding loadingLayout;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final PreviewView previewView;

  public CameraScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull LoadingAdvertisementBinding loadingLayout,
      @NonNull ImageView thirdImage, @NonNull ImageView fourthImage,
      @NonNull PreviewView previewView) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.loadingLayout = loadingLayout;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
