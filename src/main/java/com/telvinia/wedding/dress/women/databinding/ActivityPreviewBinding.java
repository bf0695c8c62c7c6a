/*
 * Binds activity_preview, whose root holds an ad frame, back and share images, the picture and an
 * included loading layout. bind looks up the five IDs in a fixed order inside a labelled block.
 * The first missing one breaks out, and its resource name goes into the exception.
 */
package com.telvinia.wedding.dress.women.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.LoadingAdvertisementBinding;
import com.telvinia.wedding.dress.women.photo.editor.R;

/**
 * The preview screen: the picture, a banner slot with its loading placeholder, back and share.
 */
public final class ActivityPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView imagePreview;

  /**
   * This is a wrapper binding built from the included view, not the view itself. Views inside the
   * include are reached through this object.
   */
  @NonNull
  public final LoadingAdvertisementBinding loading;

  @NonNull
  public final ImageView share;

  public ActivityPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adView,
      @NonNull ImageView backBtn, @NonNull ImageView imagePreview,
      @NonNull LoadingAdvertisementBinding loading, @NonNull ImageView share) {
    this.rootView = rootView;
    this.adView = adView;
    this.backBtn = backBtn;
    this.imagePreview = imagePreview;
    this.loading = loading;
    this.share = share;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it still names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.adView;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) break missingId;
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) break missingId;
      id = R.id.imagePreview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) break missingId;
      id = R.id.loading;
      // Fetched as a plain View, and wrapped by LoadingAdvertisementBinding.bind only when all
      // five lookups have succeeded.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) break missingId;
      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) break missingId;
      return new ActivityPreviewBinding((ConstraintLayout) rootView, adView, backBtn, imagePreview,
          LoadingAdvertisementBinding.bind(loading), share);
    }
    // Reached only through a break. Example: adView and backBtn exist but imagePreview does not,
    // so id still equals R.id.imagePreview and getResourceName gives its full
    // package:id/imagePreview form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
