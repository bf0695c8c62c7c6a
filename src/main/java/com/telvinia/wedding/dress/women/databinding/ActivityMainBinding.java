/*
 * Turns the activity_main layout into typed references. inflate builds the tree unattached and
 * optionally adds it to a parent, then bind finds the one required ImageView by ID and casts the
 * root to ConstraintLayout. Both inflate paths end in bind, so both fail the same way when the
 * view is missing.
 */
package com.telvinia.wedding.dress.women.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telvinia.wedding.dress.women.photo.editor.R;

/**
 * A ConstraintLayout root and one ImageView, both final and stored without checks.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root stays detached until the caller places it, for
    // example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches the view. addView does that afterwards, so passing true with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
    if (imageView == null) {
      throw new NullPointerException("Missing required view with ID: imageView");
    }
    // A root that is not a ConstraintLayout fails this cast with ClassCastException.
    return new ActivityMainBinding((ConstraintLayout) rootView, imageView);
  }
}
