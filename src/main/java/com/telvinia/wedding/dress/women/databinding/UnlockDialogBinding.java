/*
 * Binds unlock_dialog, whose root is a LinearLayout holding a cancel label and a MaterialButton.
 * inflate builds the tree unattached, and bind finds both children by ID, throwing if either is
 * absent.
 */
package com.telvinia.wedding.dress.women.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.telvinia.wedding.dress.women.photo.editor.R;

/**
 * The premium-suit unlock dialog (unlock_dialog): watch an ad, or cancel.
 */
public final class UnlockDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  /**
   * A MaterialButton, so the lookup in bind casts to that class. A plain Button under watchAdBtn
   * would throw ClassCastException.
   */
  @NonNull
  public final MaterialButton watchAdBtn;

  public UnlockDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull MaterialButton watchAdBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.watchAdBtn = watchAdBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UnlockDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root comes back detached, ready for the caller to place, for example as a
    // dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnlockDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.unlock_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnlockDialogBinding bind(@NonNull View rootView) {
    TextView cancelBtn = ViewBindings.findChildViewById(rootView, R.id.cancelBtn);
    MaterialButton watchAdBtn = ViewBindings.findChildViewById(rootView, R.id.watchAdBtn);
    // Both lookups happen first, and the message lists both IDs whichever one is missing.
    if (cancelBtn == null || watchAdBtn == null) {
      throw new NullPointerException("Missing required view with ID: cancelBtn or watchAdBtn");
    }
    // Unlike the other bindings here, the root is cast to LinearLayout. A different root type
    // throws ClassCastException.
    return new UnlockDialogBinding((LinearLayout) rootView, cancelBtn, watchAdBtn);
  }
}
