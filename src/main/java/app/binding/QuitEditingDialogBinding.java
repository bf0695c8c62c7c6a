/*
 * Inflates the quit-editing dialog layout and checks seven required children in a fixed order
 * before building a binding on a constraint root. Four are kept: the bottom-sheet ad frame, the
 * cancel button, the discard text and the nested loading banner; an image, a linear layout and a
 * second text view are looked up only so inflate fails when they are absent. Any missing view
 * throws NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telvinia.wedding.dress.women.photo.editor.R;

public final class QuitEditingDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomSheetAdFrame;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final TextView discardText;

  @NonNull
  public final LoadingAdvertisementBinding loadingAdBanner;

  public QuitEditingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomSheetAdFrame, @NonNull MaterialButton cancelButton,
      @NonNull TextView discardText, @NonNull LoadingAdvertisementBinding loadingAdBanner) {
    this.rootView = rootView;
    this.bottomSheetAdFrame = bottomSheetAdFrame;
    this.cancelButton = cancelButton;
    this.discardText = discardText;
    this.loadingAdBanner = loadingAdBanner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuitEditingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given parent layout params.
    View rootView = inflater.inflate(R.layout.quit_editing_dialog, null, false);
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it names the failing view: if
      // bottomSheetAdFrame and cancelBtn are found but discardBtn is not, id equals
      // R.id.discardBtn.
      id = R.id.bottomSheetAdFrame;
      FrameLayout bottomSheetAdFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetAdFrame == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The discardBtn view is typed as a TextView and stored in the discardText field.
      id = R.id.discardBtn;
      TextView discardButton = ViewBindings.findChildViewById(rootView, id);
      if (discardButton == null) {
        break missingId;
      }

      // From here imageView3, linearLayout and textView7 are presence checks only; none reaches
      // the constructor.
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.loadingAdBanner;
      View loadingAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (loadingAdBanner == null) {
        break missingId;
      }
      // A banner missing its own text child throws from this nested bind, before textView7 is
      // checked.
      LoadingAdvertisementBinding loadingBinding = LoadingAdvertisementBinding.bind(loadingAdBanner);

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs only once all seven checks have passed.
      return new QuitEditingDialogBinding((ConstraintLayout) rootView, bottomSheetAdFrame, cancelButton,
          discardButton, loadingBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
