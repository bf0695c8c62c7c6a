/*
 * Binds the thankyou_dialog layout: inflate creates the view tree and hands its root to bind,
 * which finds buttonDone under it and builds the holder.
 */
package com.telvinia.wedding.dress.women.photo.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telvinia.wedding.dress.women.photo.editor.R;

/**
 * Root plus one button; both references are final and stored without null checks.
 */
public final class ThankyouDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonDone;

  public ThankyouDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonDone) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout, not buttonDone.
    return rootView;
  }

  @NonNull
  public static ThankyouDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThankyouDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the parent only supplies layout parameters;
    // attaching, if asked, happens next.
    View root = inflater.inflate(R.layout.thankyou_dialog, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThankyouDialogBinding bind(@NonNull View rootView) {
    MaterialButton buttonDone = ViewBindings.findChildViewById(rootView, R.id.buttonDone);
    // A layout without buttonDone fails the bind, and the message carries the resource's full
    // name.
    if (buttonDone == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.buttonDone)));
    }
    // The cast throws ClassCastException if the given root is not a ConstraintLayout.
    return new ThankyouDialogBinding((ConstraintLayout) rootView, buttonDone);
  }
}
