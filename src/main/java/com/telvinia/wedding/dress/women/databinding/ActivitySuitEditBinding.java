/*
 * Binds activity_suit_edit: an ad frame and loading include, plus back, background, suit and next
 * controls. It also binds two CustomImageView2 layers, a CustomImageView3 for the final image and
 * a FrameLayout holder. inflate always ends in bind, which does ten lookups up front and throws
 * one generic NullPointerException if any is missing. Only after that does it wrap the loading
 * include in its own binding.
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
import app.binding.LoadingAdvertisementBinding;
import com.telvinia.wedding.dress.women.photo.editor.R;

import com.telvinia.wedding.dress.women.photo.editor.utils.CustomImageView2;
import com.telvinia.wedding.dress.women.photo.editor.utils.CustomImageView3;

/**
 * Binding for an image editing screen. Several parameters share a type: two CustomImageView2, two
 * FrameLayout and three TextView. Argument order alone keeps each field on the right view.
 */
public final class ActivitySuitEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final CustomImageView2 background;

  @NonNull
  public final TextView bgBtn;

  /**
   * The only CustomImageView3 here. bind's lookup casts to that class, so the view under
   * finalImage must be one.
   */
  @NonNull
  public final CustomImageView3 finalImage;

  /**
   * This is a nested binding for the ad loading placeholder, not itself a View.
   */
  @NonNull
  public final LoadingAdvertisementBinding loading;

  /**
   * Typed as FrameLayout. The generic lookup in bind casts at the assignment, so a view of another
   * class under this ID throws ClassCastException there rather than giving null.
   */
  @NonNull
  public final FrameLayout mainStickerConstraint;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final TextView suitBtn;

  @NonNull
  public final CustomImageView2 suits;

  /**
   * Positional constructor. The loading argument is the already-wrapped binding, not the raw
   * include view.
   */
  public ActivitySuitEditBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adView,
      @NonNull ImageView backBtn, @NonNull CustomImageView2 background,
      @NonNull TextView bgBtn, @NonNull CustomImageView3 finalImage,
      @NonNull LoadingAdvertisementBinding loading, @NonNull FrameLayout mainStickerConstraint,
      @NonNull TextView nextBtn, @NonNull TextView suitBtn,
      @NonNull CustomImageView2 suits) {
    this.rootView = rootView;
    this.adView = adView;
    this.backBtn = backBtn;
    this.background = background;
    this.bgBtn = bgBtn;
    this.finalImage = finalImage;
    this.loading = loading;
    this.mainStickerConstraint = mainStickerConstraint;
    this.nextBtn = nextBtn;
    this.suitBtn = suitBtn;
    this.suits = suits;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuitEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuitEditBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. A true attachToParent then calls addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_suit_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuitEditBinding bind(@NonNull View rootView) {
    // All lookups run before any check, so a layout missing several views still produces just one
    // exception.
    FrameLayout adView = ViewBindings.findChildViewById(rootView, R.id.adView);
    ImageView backBtn = ViewBindings.findChildViewById(rootView, R.id.backBtn);
    CustomImageView2 background = ViewBindings.findChildViewById(rootView, R.id.background);
    TextView bgBtn = ViewBindings.findChildViewById(rootView, R.id.bgBtn);
    CustomImageView3 finalImage = ViewBindings.findChildViewById(rootView, R.id.finalImage);
    // Kept as a plain View here, and wrapped only at construction after the null check.
    View loading = ViewBindings.findChildViewById(rootView, R.id.loading);
    FrameLayout mainStickerConstraint = ViewBindings.findChildViewById(rootView, R.id.mainStickerConstraint);
    TextView nextBtn = ViewBindings.findChildViewById(rootView, R.id.nextBtn);
    TextView suitBtn = ViewBindings.findChildViewById(rootView, R.id.suitBtn);
    CustomImageView2 suits = ViewBindings.findChildViewById(rootView, R.id.suits);
    // The message names the layout, not the view. To find the absent ID, compare the layout
    // against these ten lookups.
    if (adView == null || backBtn == null || background == null || bgBtn == null
        || finalImage == null || loading == null || mainStickerConstraint == null
        || nextBtn == null || suitBtn == null || suits == null) {
      throw new NullPointerException("Missing required view in activity_suit_edit");
    }
    // Casts the root to ConstraintLayout. Any other root class throws ClassCastException.
    return new ActivitySuitEditBinding((ConstraintLayout) rootView, adView, backBtn, background,
        bgBtn, finalImage, LoadingAdvertisementBinding.bind(loading), mainStickerConstraint,
        nextBtn, suitBtn, suits);
  }
}
