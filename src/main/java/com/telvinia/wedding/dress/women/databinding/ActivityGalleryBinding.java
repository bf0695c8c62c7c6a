/*
 * Ties the gallery layout to typed fields: a RecyclerView with its progress bar, a back button,
 * two ad containers and two loading children, each loading child wrapped in its own
 * LoadingAdvertisementBinding. inflate produces the tree and passes it to bind. bind builds the
 * object, or fails with one layout-level message when any of the seven children is missing.
 */
package com.telvinia.wedding.dress.women.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.LoadingAdvertisementBinding;
import com.telvinia.wedding.dress.women.photo.editor.R;

/**
 * Holds the list screen's views; the constructor stores them unchecked.
 */
public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adView;

  /**
   * The field name matches the id R.id.adViewCollapes exactly, so a rename has to change both the
   * layout and this lookup.
   */
  @NonNull
  public final FrameLayout adViewCollapes;

  /**
   * This class only holds backBtn, imagesProgressbar and imagesRecyclerView; showing or hiding them is up
   * to the caller.
   */
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ProgressBar imagesProgressbar;

  @NonNull
  public final RecyclerView imagesRecyclerView;

  @NonNull
  public final LoadingAdvertisementBinding loading;

  @NonNull
  public final LoadingAdvertisementBinding loadingBottom;

  /**
   * adView and adViewCollapes share a type, as do loading and loadingBottom, so swapped
   * arguments still compile.
   */
  public ActivityGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adView,
      @NonNull FrameLayout adViewCollapes, @NonNull ImageView backBtn,
      @NonNull ProgressBar imagesProgressbar, @NonNull RecyclerView imagesRecyclerView,
      @NonNull LoadingAdvertisementBinding loading,
      @NonNull LoadingAdvertisementBinding loadingBottom) {
    this.rootView = rootView;
    this.adView = adView;
    this.adViewCollapes = adViewCollapes;
    this.backBtn = backBtn;
    this.imagesProgressbar = imagesProgressbar;
    this.imagesRecyclerView = imagesRecyclerView;
    this.loading = loading;
    this.loadingBottom = loadingBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout root. The recycler, progress bar and ad containers are its
    // descendants.
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the layout root, which bind needs. When attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    FrameLayout adView = ViewBindings.findChildViewById(rootView, R.id.adView);
    FrameLayout adViewCollapes = ViewBindings.findChildViewById(rootView, R.id.adViewCollapes);
    ImageView backBtn = ViewBindings.findChildViewById(rootView, R.id.backBtn);
    ProgressBar imagesProgressbar = ViewBindings.findChildViewById(rootView, R.id.imagesProgressbar);
    RecyclerView imagesRecyclerView = ViewBindings.findChildViewById(rootView, R.id.imagesRecyclerView);
    // The two loading children are different views found by separate ids, and each becomes a
    // distinct binding instance.
    View loading = ViewBindings.findChildViewById(rootView, R.id.loading);
    View loadingBottom = ViewBindings.findChildViewById(rootView, R.id.loadingBottom);
    // All seven are tested in one expression, so the thrown message cannot say which id is absent.
    if (adView == null || adViewCollapes == null || backBtn == null || imagesProgressbar == null
        || imagesRecyclerView == null || loading == null || loadingBottom == null) {
      throw new NullPointerException("Missing required view in activity_gallery");
    }
    // Two separate LoadingAdvertisementBinding.bind calls, loading then loadingBottom, and the ad
    // containers in adView, adViewCollapes order, line up with the constructor's parameter
    // positions.
    return new ActivityGalleryBinding((ConstraintLayout) rootView, adView, adViewCollapes, backBtn,
        imagesProgressbar, imagesRecyclerView, LoadingAdvertisementBinding.bind(loading),
        LoadingAdvertisementBinding.bind(loadingBottom));
  }
}
