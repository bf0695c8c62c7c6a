/*
 * Binds activity_remove_bg: a ConstraintLayout root holding an ad frame, the loading include, two
 * RelativeLayouts, two SeekBars, an eraser adjustment row and the back, undo, redo, eraser, flip,
 * zoom and next controls. inflate defers to bind, which does all fourteen lookups first and then
 * one combined null check. Only after that check does it wrap the loading include in its own
 * binding. Any absent view stops the whole binding with a single message that does not say which
 * view is missing.
 */
package com.telvinia.wedding.dress.women.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.LoadingAdvertisementBinding;
import com.telvinia.wedding.dress.women.photo.editor.R;

/**
 * Holds one reference per view of the background-removal screen (activity_remove_bg); getRoot
 * returns the same ConstraintLayout on every call.
 */
public final class ActivityRemoveBgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final ImageView backBtn;

  /**
   * brushSlider and offSetSlider are both SeekBar. Swapping them in the constructor call still
   * compiles and binds the wrong slider.
   */
  @NonNull
  public final SeekBar brushSlider;

  @NonNull
  public final LinearLayout eraserAdjustment;

  @NonNull
  public final TextView eraserBtn;

  @NonNull
  public final TextView flipbtn;

  /**
   * layMain and mainRelParent share the RelativeLayout type, and only argument order keeps them
   * apart.
   */
  @NonNull
  public final RelativeLayout layMain;

  /**
   * This is a nested binding, not a view. Its own root sits inside this layout.
   */
  @NonNull
  public final LoadingAdvertisementBinding loading;

  @NonNull
  public final RelativeLayout mainRelParent;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final SeekBar offSetSlider;

  @NonNull
  public final ImageView redoBtn;

  @NonNull
  public final ImageView undoBtn;

  @NonNull
  public final TextView zoomBtn;

  /**
   * The constructor is purely positional. Four TextViews, three ImageViews, two SeekBars and two
   * RelativeLayouts share types, and the compiler cannot catch a swap among them.
   */
  public ActivityRemoveBgBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adView,
      @NonNull ImageView backBtn, @NonNull SeekBar brushSlider, @NonNull LinearLayout eraserAdjustment,
      @NonNull TextView eraserBtn, @NonNull TextView flipbtn, @NonNull RelativeLayout layMain,
      @NonNull LoadingAdvertisementBinding loading, @NonNull RelativeLayout mainRelParent,
      @NonNull TextView nextBtn, @NonNull SeekBar offSetSlider, @NonNull ImageView redoBtn,
      @NonNull ImageView undoBtn, @NonNull TextView zoomBtn) {
    this.rootView = rootView;
    this.adView = adView;
    this.backBtn = backBtn;
    this.brushSlider = brushSlider;
    this.eraserAdjustment = eraserAdjustment;
    this.eraserBtn = eraserBtn;
    this.flipbtn = flipbtn;
    this.layMain = layMain;
    this.loading = loading;
    this.mainRelParent = mainRelParent;
    this.nextBtn = nextBtn;
    this.offSetSlider = offSetSlider;
    this.redoBtn = redoBtn;
    this.undoBtn = undoBtn;
    this.zoomBtn = zoomBtn;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoveBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoveBgBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. addView below does that when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_remove_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoveBgBinding bind(@NonNull View rootView) {
    // Unlike the labelled-block style, every lookup runs even after an earlier one has returned
    // null.
    FrameLayout adView = ViewBindings.findChildViewById(rootView, R.id.adView);
    ImageView backBtn = ViewBindings.findChildViewById(rootView, R.id.backBtn);
    SeekBar brushSlider = ViewBindings.findChildViewById(rootView, R.id.brushSlider);
    LinearLayout eraserAdjustment = ViewBindings.findChildViewById(rootView, R.id.eraserAdjustment);
    TextView eraserBtn = ViewBindings.findChildViewById(rootView, R.id.eraserBtn);
    TextView flipbtn = ViewBindings.findChildViewById(rootView, R.id.flipbtn);
    RelativeLayout layMain = ViewBindings.findChildViewById(rootView, R.id.layMain);
    // Looked up as a plain View, and wrapped by LoadingAdvertisementBinding.bind only after the
    // null check passes.
    View loading = ViewBindings.findChildViewById(rootView, R.id.loading);
    // The ID is main_rel_parent while the field is mainRelParent. Renaming either side means
    // changing this line too.
    RelativeLayout mainRelParent = ViewBindings.findChildViewById(rootView, R.id.main_rel_parent);
    TextView nextBtn = ViewBindings.findChildViewById(rootView, R.id.nextBtn);
    SeekBar offSetSlider = ViewBindings.findChildViewById(rootView, R.id.offSetSlider);
    ImageView redoBtn = ViewBindings.findChildViewById(rootView, R.id.redoBtn);
    ImageView undoBtn = ViewBindings.findChildViewById(rootView, R.id.undoBtn);
    TextView zoomBtn = ViewBindings.findChildViewById(rootView, R.id.zoomBtn);
    // One null among the fourteen is enough to throw.
    if (adView == null || backBtn == null || brushSlider == null || eraserAdjustment == null
        || eraserBtn == null || flipbtn == null || layMain == null || loading == null
        || mainRelParent == null || nextBtn == null || offSetSlider == null || redoBtn == null
        || undoBtn == null || zoomBtn == null) {
      throw new NullPointerException("Missing required view in activity_remove_bg");
    }
    // The root cast to ConstraintLayout throws ClassCastException if bind is given any other root
    // type.
    return new ActivityRemoveBgBinding((ConstraintLayout) rootView, adView, backBtn, brushSlider,
        eraserAdjustment, eraserBtn, flipbtn, layMain, LoadingAdvertisementBinding.bind(loading),
        mainRelParent, nextBtn, offSetSlider, redoBtn, undoBtn, zoomBtn);
  }
}
