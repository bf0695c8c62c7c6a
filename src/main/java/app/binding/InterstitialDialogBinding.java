package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.telvinia.wedding.dress.women.photo.editor.R;

/**
 * View references for the interstitial dialog layout; inflate throws rather than return a partial
 * binding.
 */
public final class InterstitialDialogBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LoadingAdvertisementBinding loadingLayout;

  public InterstitialDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull FrameLayout adContainer, @NonNull LoadingAdvertisementBinding loadingLayout) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InterstitialDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied and the view is left
    // unattached.
    View rootView = inflater.inflate(R.layout.interstitial_dialog_layout, null, false);
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.adView;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Bound before the later checks; if one of those fails, this nested binding is thrown away
      // with the exception.
      LoadingAdvertisementBinding loadingLayout = LoadingAdvertisementBinding.bind(loading);

      // Must be present for inflate to succeed, though no field keeps it; the same holds for
      // textView3.
      id = com.ironsource.sdk.mediation.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a MaterialCardView.
      return new InterstitialDialogBinding((MaterialCardView) rootView, adContainer, loadingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
