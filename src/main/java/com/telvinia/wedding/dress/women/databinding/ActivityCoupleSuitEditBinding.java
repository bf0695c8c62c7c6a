/*
 * Ties the couple editor layout to typed fields. inflate creates the view tree and ends in bind,
 * and bind can also run on a root inflated elsewhere. bind looks up each required child by id and
 * wraps the loading child in its own binding. The constructor then stores them all. The result is
 * either a fully populated object or an exception naming the first missing view.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.LoadingAdvertisementBinding;
import com.telvinia.wedding.dress.women.photo.editor.R;
import com.telvinia.wedding.dress.women.photo.editor.utils.CustomImageView2;
import com.telvinia.wedding.dress.women.photo.editor.utils.sticker.custom_view.PhotoEditorView;

/**
 * Holds view references for the couple editor screen.
 */
public final class ActivityCoupleSuitEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PhotoEditorView photoEditorView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final CustomImageView2 background;

  @NonNull
  public final TextView bgBtn;

  @NonNull
  public final LoadingAdvertisementBinding loading;

  @NonNull
  public final FrameLayout mainStickerConstraint;

  @NonNull
  public final ImageView manBtn;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final TextView suitBtn;

  @NonNull
  public final CustomImageView2 suits;

  @NonNull
  public final ImageView womanBtn;

  public ActivityCoupleSuitEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoEditorView photoEditorView, @NonNull FrameLayout adView,
      @NonNull ImageView backBtn, @NonNull CustomImageView2 background,
      @NonNull TextView bgBtn, @NonNull LoadingAdvertisementBinding loading,
      @NonNull FrameLayout mainStickerConstraint, @NonNull ImageView manBtn,
      @NonNull FragmentContainerView navHostFragment, @NonNull TextView nextBtn,
      @NonNull TextView suitBtn, @NonNull CustomImageView2 suits,
      @NonNull ImageView womanBtn) {
    this.rootView = rootView;
    this.photoEditorView = photoEditorView;
    this.adView = adView;
    this.backBtn = backBtn;
    this.background = background;
    this.bgBtn = bgBtn;
    this.loading = loading;
    this.mainStickerConstraint = mainStickerConstraint;
    this.manBtn = manBtn;
    this.navHostFragment = navHostFragment;
    this.nextBtn = nextBtn;
    this.suitBtn = suitBtn;
    this.suits = suits;
    this.womanBtn = womanBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same instance on every call; all fields are final, so a binding cannot be
    // pointed at new views.
    return rootView;
  }

  /**
   * With no parent, the root's own layout_ attributes have nothing to resolve against and are not
   * turned into layout params.
   */
  @NonNull
  public static ActivityCoupleSuitEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoupleSuitEditBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when attachToParent is true, because with attach true LayoutInflater
    // returns the parent rather than the layout root, and bind needs the root. Passing parent
    // still gives the root layout params that suit it.
    View root = inflater.inflate(R.layout.activity_couple_suit_edit, parent, false);
    // A true attachToParent requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoupleSuitEditBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so after a break it names the first view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this block to the throw below, and the views after it are
    // never searched. Reaching the return needs all thirteen children.
    missingId: {
      id = R.id.photoEditorView;
      PhotoEditorView photoEditorView = ViewBindings.findChildViewById(rootView, id);
      if (photoEditorView == null) break missingId;
      id = R.id.adView;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) break missingId;
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) break missingId;
      id = R.id.background;
      CustomImageView2 background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) break missingId;
      id = R.id.bgBtn;
      TextView bgBtn = ViewBindings.findChildViewById(rootView, id);
      if (bgBtn == null) break missingId;
      id = R.id.loading;
      // Kept as a plain View here. LoadingAdvertisementBinding.bind later treats it as the root of
      // its own binding.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) break missingId;
      id = R.id.mainStickerConstraint;
      FrameLayout mainStickerConstraint = ViewBindings.findChildViewById(rootView, id);
      if (mainStickerConstraint == null) break missingId;
      id = R.id.manBtn;
      ImageView manBtn = ViewBindings.findChildViewById(rootView, id);
      if (manBtn == null) break missingId;
      // The field is navHostFragment but the layout id is nav_host_fragment, so searches of the
      // XML must use the underscored id.
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) break missingId;
      id = R.id.nextBtn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) break missingId;
      id = R.id.suitBtn;
      TextView suitBtn = ViewBindings.findChildViewById(rootView, id);
      if (suitBtn == null) break missingId;
      id = R.id.suits;
      CustomImageView2 suits = ViewBindings.findChildViewById(rootView, id);
      if (suits == null) break missingId;
      id = R.id.womanBtn;
      ImageView womanBtn = ViewBindings.findChildViewById(rootView, id);
      if (womanBtn == null) break missingId;
      // The root is cast without a check. A layout whose top element is not a ConstraintLayout
      // fails here with ClassCastException instead of the missing-view error.
      return new ActivityCoupleSuitEditBinding((ConstraintLayout) rootView, photoEditorView,
          adView, backBtn, background, bgBtn, LoadingAdvertisementBinding.bind(loading),
          mainStickerConstraint, manBtn, navHostFragment, nextBtn, suitBtn, suits, womanBtn);
    }
    // getResourceName gives the full package:type/entry form, such as a name ending in id/backBtn,
    // so the message points at the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
