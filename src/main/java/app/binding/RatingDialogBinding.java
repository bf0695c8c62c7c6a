/*
 * Inflates and binds the rating dialog layout: both inflate overloads end in bind, which finds
 * buttonLatter, buttonRateUs, closeImgBtn and ratingBar by id in that order and stops at the first
 * absent one. All four are kept, and a missing one throws NullPointerException naming its
 * resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telvinia.wedding.dress.women.photo.editor.R;

public final class RatingDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonLatter;

  @NonNull
  public final TextView buttonRateUs;

  @NonNull
  public final ImageView closeImgBtn;

  @NonNull
  public final RatingBar ratingBar;

  public RatingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonLatter, @NonNull TextView buttonRateUs,
      @NonNull ImageView closeImgBtn, @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.buttonLatter = buttonLatter;
    this.buttonRateUs = buttonRateUs;
    this.closeImgBtn = closeImgBtn;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent for layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching inside inflate would return the
    // parent rather than the dialog root that bind needs.
    View root = inflater.inflate(R.layout.rating_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup and the labelled block is left on the first null, so
    // the code after it sees the failing id: with buttonLatter and buttonRateUs present but
    // closeImgBtn absent, id is R.id.closeImgBtn.
    missingId: {
      id = R.id.buttonLatter;
      MaterialButton buttonLatter = ViewBindings.findChildViewById(rootView, id);
      if (buttonLatter == null) break missingId;
      id = R.id.buttonRateUs;
      TextView buttonRateUs = ViewBindings.findChildViewById(rootView, id);
      if (buttonRateUs == null) break missingId;
      id = R.id.closeImgBtn;
      ImageView closeImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeImgBtn == null) break missingId;
      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) break missingId;
      // Returning from inside the block skips the throw; the cast assumes a ConstraintLayout top
      // element.
      return new RatingDialogBinding((ConstraintLayout) rootView, buttonLatter, buttonRateUs,
          closeImgBtn, ratingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
