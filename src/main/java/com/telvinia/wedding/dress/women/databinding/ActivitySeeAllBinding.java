/*
 * Binds activity_see_all: a list, a back button, an empty-list title and two ad slots, each a
 * FrameLayout with its own loading include. bind checks the seven IDs one by one in a labelled
 * block, stops at the first missing view and names it in the exception. The two includes are
 * wrapped separately, so each loading binding points at its own subtree.
 */
package com.telvinia.wedding.dress.women.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.LoadingAdvertisementBinding;
import com.telvinia.wedding.dress.women.photo.editor.R;

/**
 * Binding for a layout with two ad slots around a list. Each slot has its own frame and its own
 * loading placeholder binding.
 */
public final class ActivitySeeAllBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final FrameLayout adViewCollapes;

  @NonNull
  public final ImageView backBtn;

  /**
   * Typed as AppCompatTextView. The lookup in bind casts to that type, so any other view class
   * under this ID throws ClassCastException there.
   */
  @NonNull
  public final AppCompatTextView emptyItemTitle;

  /**
   * The top and bottom loading bindings share a type, as do the two frames. Only argument position
   * decides which slot each field refers to.
   */
  @NonNull
  public final LoadingAdvertisementBinding loading;

  @NonNull
  public final LoadingAdvertisementBinding loadingBottom;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivitySeeAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adView, @NonNull FrameLayout adViewCollapes,
      @NonNull ImageView backBtn, @NonNull AppCompatTextView emptyItemTitle,
      @NonNull LoadingAdvertisementBinding loading,
      @NonNull LoadingAdvertisementBinding loadingBottom, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.adView = adView;
    this.adViewCollapes = adViewCollapes;
    this.backBtn = backBtn;
    this.emptyItemTitle = emptyItemTitle;
    this.loading = loading;
    this.loadingBottom = loadingBottom;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeeAllBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_see_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeeAllBinding bind(@NonNull View rootView) {
    // Records the ID being looked up, so a break leaves it on the first view that was not found.
    int id;
    missingId: {
      id = R.id.adView;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) break missingId;
      id = R.id.adViewCollapes;
      FrameLayout adViewCollapes = ViewBindings.findChildViewById(rootView, id);
      if (adViewCollapes == null) break missingId;
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) break missingId;
      id = R.id.emptyItemTitle;
      AppCompatTextView emptyItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyItemTitle == null) break missingId;
      id = R.id.loading;
      // Both include roots are fetched as plain Views and become bindings only once all seven
      // lookups succeed.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) break missingId;
      id = R.id.loadingBottom;
      // Example: if every view through loading is present but loadingBottom is absent, the block
      // exits here and the message names loadingBottom.
      View loadingBottom = ViewBindings.findChildViewById(rootView, id);
      if (loadingBottom == null) break missingId;
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) break missingId;
      // There are two separate bind calls, so loading and loadingBottom are never one object even
      // though they share a binding class.
      return new ActivitySeeAllBinding((ConstraintLayout) rootView, adView, adViewCollapes,
          backBtn, emptyItemTitle, LoadingAdvertisementBinding.bind(loading),
          LoadingAdvertisementBinding.bind(loadingBottom), recyclerView);
    }
    // getResourceName gives the full package:id/name form of the ID left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
