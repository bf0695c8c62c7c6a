/*
 * Binds the activity_no_internet layout to a ConstraintLayout root, the crossBtn image and the
 * okay label. Both inflate overloads lead to bind, which looks up the two children and builds a
 * binding only when both exist.
 */
package com.telvinia.wedding.dress.women.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telvinia.wedding.dress.women.photo.editor.R;

/**
 * A root with one image and one label; all three references are final and never null-checked at
 * runtime.
 */
public final class ActivityNoInternetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView crossBtn;

  @NonNull
  public final TextView okay;

  public ActivityNoInternetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView crossBtn,
      @NonNull TextView okay) {
    this.rootView = rootView;
    this.crossBtn = crossBtn;
    this.okay = okay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root only when asked. A true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoInternetBinding bind(@NonNull View rootView) {
    // Both lookups run before the check, so the exception message names both IDs whichever one is
    // absent.
    ImageView crossBtn = ViewBindings.findChildViewById(rootView, R.id.crossBtn);
    TextView okay = ViewBindings.findChildViewById(rootView, R.id.okay);
    if (crossBtn == null || okay == null) {
      throw new NullPointerException("Missing required view with ID: crossBtn or okay");
    }
    // The cast assumes the inflated root is a ConstraintLayout. Any other root type throws
    // ClassCastException here.
    return new ActivityNoInternetBinding((ConstraintLayout) rootView, crossBtn, okay);
  }
}
