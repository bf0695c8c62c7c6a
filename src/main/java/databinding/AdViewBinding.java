/*
 * Wraps an already built FrameLayout as a view binding. The constructor stores it and getRoot
 * hands it back; there is no inflate or bind of its own.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A bare ad frame. The result screen declares a field of this type and never inflates it.
 */
public final class AdViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public AdViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
