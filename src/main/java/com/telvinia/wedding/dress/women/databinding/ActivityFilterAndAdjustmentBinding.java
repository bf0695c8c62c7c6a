/*
 * Ties the filter and adjustment screen to typed fields and turns two children, loading and
 * options, into nested bindings of their own. bind gathers all seven children and throws one
 * combined error if any is absent. Only after that does it call the nested bind methods, so they
 * run on a complete set.
 */
package com.telvinia.wedding.dress.women.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.FilterAndAdjustmentContentBinding;
import app.binding.LoadingAdvertisementBinding;
import com.telvinia.wedding.dress.women.photo.editor.R;
import com.telvinia.wedding.dress.women.photo.editor.utils.PhotoEditorView2;

/**
 * Holder for the editor toolbar screen; two nested bindings sit beside plain views, and the
 * constructor checks none of its arguments.
 */
public final class ActivityFilterAndAdjustmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LoadingAdvertisementBinding loading;

  /**
   * Nested binding; reach its views through its own fields.
   */
  @NonNull
  public final FilterAndAdjustmentContentBinding options;

  @NonNull
  public final PhotoEditorView2 photoEditorView;

  @NonNull
  public final TextView saveBtn;

  /**
   * saveBtn and title share a type, so swapped constructor arguments still compile.
   */
  @NonNull
  public final TextView title;

  public ActivityFilterAndAdjustmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adView, @NonNull ImageView backBtn,
      @NonNull LoadingAdvertisementBinding loading,
      @NonNull FilterAndAdjustmentContentBinding options,
      @NonNull PhotoEditorView2 photoEditorView, @NonNull TextView saveBtn,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.adView = adView;
    this.backBtn = backBtn;
    this.loading = loading;
    this.options = options;
    this.photoEditorView = photoEditorView;
    this.saveBtn = saveBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterAndAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is unattached, so getRoot() must still be added to a view tree, for example
    // through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterAndAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the return value is the layout root. Attaching happens separately
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_filter_and_adjustment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterAndAdjustmentBinding bind(@NonNull View rootView) {
    FrameLayout adView = ViewBindings.findChildViewById(rootView, R.id.adView);
    ImageView backBtn = ViewBindings.findChildViewById(rootView, R.id.backBtn);
    View loading = ViewBindings.findChildViewById(rootView, R.id.loading);
    // options is found as a plain View and becomes a FilterAndAdjustmentContentBinding only after
    // the null check.
    View options = ViewBindings.findChildViewById(rootView, R.id.options);
    // Typed as PhotoEditorView2, not the PhotoEditorView used by the editor and couple bindings,
    // though the id is the same photoEditorView.
    PhotoEditorView2 photoEditorView = ViewBindings.findChildViewById(rootView, R.id.photoEditorView);
    TextView saveBtn = ViewBindings.findChildViewById(rootView, R.id.saveBtn);
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (adView == null || backBtn == null || loading == null || options == null
        || photoEditorView == null || saveBtn == null || title == null) {
      // Any one of the seven being absent gives this same message.
      throw new NullPointerException("Missing required view in activity_filter_and_adjustment");
    }
    // The nested binds run in argument order, loading before options. Each receives the child View
    // found above as its root.
    return new ActivityFilterAndAdjustmentBinding((ConstraintLayout) rootView, adView, backBtn,
        LoadingAdvertisementBinding.bind(loading), FilterAndAdjustmentContentBinding.bind(options),
        photoEditorView, saveBtn, title);
  }
}
