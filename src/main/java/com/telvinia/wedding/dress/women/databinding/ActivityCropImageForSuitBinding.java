/*
 * Ties the suit crop layout to typed fields, looking up the same six children as the plain crop
 * screen but from activity_crop_image_for_suit. inflate creates the tree and hands its root to
 * bind. bind gathers every child, rejects the whole set if any is null, and builds the object.
 * bind alone can serve a tree inflated elsewhere.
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

import com.canhub.cropper.CropImageView;
import app.binding.LoadingAdvertisementBinding;
import com.telvinia.wedding.dress.women.photo.editor.R;

/**
 * Same field set as ActivityCropImageBinding; the constructor keeps its arguments as given, without null
 * checks.
 */
public final class ActivityCropImageForSuitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView cropBtn;

  @NonNull
  public final CropImageView cropContainer;

  @NonNull
  public final ImageView flipBtn;

  /**
   * Nested binding for the loading layout; its own getRoot gives that layout's root view.
   */
  @NonNull
  public final LoadingAdvertisementBinding loading;

  public ActivityCropImageForSuitBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adView, @NonNull ImageView backBtn,
      @NonNull TextView cropBtn, @NonNull CropImageView cropContainer,
      @NonNull ImageView flipBtn, @NonNull LoadingAdvertisementBinding loading) {
    this.rootView = rootView;
    this.adView = adView;
    this.backBtn = backBtn;
    this.cropBtn = cropBtn;
    this.cropContainer = cropContainer;
    this.flipBtn = flipBtn;
    this.loading = loading;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The root stays fixed, since every field is final.
    return rootView;
  }

  @NonNull
  public static ActivityCropImageForSuitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout_ attributes have nothing to resolve against and
    // are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropImageForSuitBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false gives the root layout params that suit that parent, and the
    // root itself still comes back for bind.
    View root = inflater.inflate(R.layout.activity_crop_image_for_suit, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropImageForSuitBinding bind(@NonNull View rootView) {
    FrameLayout adView = ViewBindings.findChildViewById(rootView, R.id.adView);
    ImageView backBtn = ViewBindings.findChildViewById(rootView, R.id.backBtn);
    TextView cropBtn = ViewBindings.findChildViewById(rootView, R.id.cropBtn);
    CropImageView cropContainer = ViewBindings.findChildViewById(rootView, R.id.cropContainer);
    ImageView flipBtn = ViewBindings.findChildViewById(rootView, R.id.flipBtn);
    // Here the loading child is only checked for presence. Making it a binding is left to
    // LoadingAdvertisementBinding.bind.
    View loading = ViewBindings.findChildViewById(rootView, R.id.loading);
    if (adView == null || backBtn == null || cropBtn == null || cropContainer == null
        || flipBtn == null || loading == null) {
      // The message names only the layout, so any of the six missing ids produces this exact text.
      throw new NullPointerException("Missing required view in activity_crop_image_for_suit");
    }
    // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException after
    // every child has been found.
    return new ActivityCropImageForSuitBinding((ConstraintLayout) rootView, adView, backBtn, cropBtn, cropContainer,
        flipBtn, LoadingAdvertisementBinding.bind(loading));
  }
}
