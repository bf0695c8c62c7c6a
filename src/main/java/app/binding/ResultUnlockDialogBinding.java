/*
 * Builds the card-dialog binding by inflating interstitial_dialog_layout2 and checking four child
 * IDs in turn inside a labeled block. Each check stores its ID in id before the lookup. When a
 * lookup fails, the break leaves id naming that view, and the code after the block turns it into
 * the exception message.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.telvinia.wedding.dress.women.photo.editor.R;

/**
 * Binding for a card dialog with a close button and an unlock button. The root field is a
 * MaterialCardView, so the layout's top element must be one.
 */
public final class ResultUnlockDialogBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final MaterialButton unlockButton;

  public ResultUnlockDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView closeButton, @NonNull MaterialButton unlockButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.unlockButton = unlockButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates detached from any parent. Required IDs are checked in order: closeBtn, imageView8,
   * textView6, unlockBtn. The first one missing is named in the NullPointerException.
   */
  @NonNull
  public static ResultUnlockDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent and without attaching, so the call returns the layout's own
    // root.
    View root = inflater.inflate(R.layout.interstitial_dialog_layout2, null, false);
    // Holds the ID being checked; it is read only after a break, where it names the first view not
    // found.
    int id;
    // The success path always returns from inside the block, so reaching the lines after it means
    // a lookup failed.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeButton = ViewBindings.findChildViewById(root, id);
      if (closeButton == null) {
        break missingId;
      }

      // imageView8 and textView6 must be present for inflate to succeed, but neither is kept in a
      // field.
      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(root, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(root, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.unlockBtn;
      MaterialButton unlockButton = ViewBindings.findChildViewById(root, id);
      if (unlockButton == null) {
        break missingId;
      }

      // Casts the root; a layout whose top element is not a MaterialCardView throws
      // ClassCastException here.
      return new ResultUnlockDialogBinding((MaterialCardView) root, closeButton, unlockButton);
    }
    // getResourceName gives the full name in package:type/entry form. For example, a missing
    // unlock button yields a message ending in ":id/unlockBtn".
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
