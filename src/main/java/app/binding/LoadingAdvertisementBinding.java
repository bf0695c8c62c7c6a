/*
 * Wraps the shared loading indicator layout: bind requires the child text view with id
 * loadingAdvertisement to exist, then stores the LinearLayout root as both fields. The other
 * bindings call bind on their own loading child, so this check runs as part of theirs.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinia.wedding.dress.women.photo.editor.R;

public final class LoadingAdvertisementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout loadingRoot;

  public LoadingAdvertisementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loadingRoot) {
    this.rootView = rootView;
    this.loadingRoot = loadingRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingAdvertisementBinding bind(@NonNull View rootView) {
    // The text view is checked for presence but not kept, so callers reach only the LinearLayout.
    TextView loadingAdvertisement = ViewBindings.findChildViewById(rootView, R.id.loadingAdvertisement);
    if (loadingAdvertisement == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.loadingAdvertisement)));
    }
    // The cast comes after the check, so a missing text child is reported before a wrong root type
    // would throw ClassCastException.
    LinearLayout loadingRoot = (LinearLayout) rootView;

    return new LoadingAdvertisementBinding(loadingRoot, loadingRoot);
  }
}
