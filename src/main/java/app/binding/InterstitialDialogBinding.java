/*
 * Inflates the interstitial dialog layout, whose top element is a material card, and checks that
 * four required children exist before building the binding. Only the ad frame and the nested
 * loading binding are kept; the other two are looked up only so inflate fails early when the
 * layout lacks them. Any absence throws NullPointerException naming the missing resource.
 */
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

public final class InterstitialDialogBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final LoadingAdvertisementBinding loading;

  public InterstitialDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull FrameLayout adView, @NonNull LoadingAdvertisementBinding loading) {
    this.rootView = rootView;
    this.adView = adView;
    this.loading = loading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InterstitialDialogBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.interstitial_dialog_layout, null, false);
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the id that failed: with
      // adView found and loading absent, id is R.id.loading and the message names that resource.
      id = R.id.adView;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The nested bind runs before the last two checks, so a loading view lacking its own text
      // child throws from there first.
      LoadingAdvertisementBinding loadingBinding = LoadingAdvertisementBinding.bind(loading);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The card cast happens only after every check has passed.
      return new InterstitialDialogBinding((MaterialCardView) rootView, adView, loadingBinding);
    }
    // The label and this String share a name without clash, since Java keeps labels in their own
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
