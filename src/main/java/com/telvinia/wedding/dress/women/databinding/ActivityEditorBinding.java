/*
 * Connects the editor layout to eleven typed view fields, with no nested bindings. inflate builds
 * the view tree and passes its root to bind. bind looks children up in a fixed order and stops at
 * the first one missing, reporting its resource name. Otherwise it hands them all to the
 * constructor in declaration order.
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
import com.telvinia.wedding.dress.women.photo.editor.utils.sticker.custom_view.PhotoEditorView;

/**
 * The editor screen: the sticker canvas, back and save, and one button per accessory sheet.
 */
public final class ActivityEditorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView crownsBtn;

  @NonNull
  public final TextView earringBtn;

  @NonNull
  public final TextView eyebrowBtn;

  @NonNull
  public final TextView eyelashBtn;

  @NonNull
  public final TextView glassesBtn;

  @NonNull
  public final TextView hairsBtn;

  @NonNull
  public final TextView necklessBtn;

  @NonNull
  public final PhotoEditorView photoEditorView;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final TextView shadowBtn;

  /**
   * Nine parameters in a row are TextViews, so a swapped pair still compiles. bind passes them in
   * the order declared here.
   */
  public ActivityEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn,
      @NonNull TextView crownsBtn,
      @NonNull TextView earringBtn,
      @NonNull TextView eyebrowBtn,
      @NonNull TextView eyelashBtn,
      @NonNull TextView glassesBtn,
      @NonNull TextView hairsBtn,
      @NonNull TextView necklessBtn,
      @NonNull PhotoEditorView photoEditorView,
      @NonNull TextView saveBtn,
      @NonNull TextView shadowBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.crownsBtn = crownsBtn;
    this.earringBtn = earringBtn;
    this.eyebrowBtn = eyebrowBtn;
    this.eyelashBtn = eyelashBtn;
    this.glassesBtn = glassesBtn;
    this.hairsBtn = hairsBtn;
    this.necklessBtn = necklessBtn;
    this.photoEditorView = photoEditorView;
    this.saveBtn = saveBtn;
    this.shadowBtn = shadowBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the layout root given at construction. Its descendants are the views held in the
    // other fields.
    return rootView;
  }

  @NonNull
  public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached so the call returns the layout root rather than parent.
    // Attaching, when asked for, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditorBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so when a lookup fails it still holds that view's id for the
    // error message.
    int id;
    // A failed lookup jumps to the throw after this block. For example, if eyebrowBtn is absent,
    // the lookups from eyelashBtn onward never run and the message names eyebrowBtn.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.crownsBtn;
      TextView crownsBtn = ViewBindings.findChildViewById(rootView, id);
      if (crownsBtn == null) {
        break missingId;
      }

      id = R.id.earringBtn;
      TextView earringBtn = ViewBindings.findChildViewById(rootView, id);
      if (earringBtn == null) {
        break missingId;
      }

      id = R.id.eyebrowBtn;
      TextView eyebrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (eyebrowBtn == null) {
        break missingId;
      }

      id = R.id.eyelashBtn;
      TextView eyelashBtn = ViewBindings.findChildViewById(rootView, id);
      if (eyelashBtn == null) {
        break missingId;
      }

      id = R.id.glassesBtn;
      TextView glassesBtn = ViewBindings.findChildViewById(rootView, id);
      if (glassesBtn == null) {
        break missingId;
      }

      id = R.id.hairsBtn;
      TextView hairsBtn = ViewBindings.findChildViewById(rootView, id);
      if (hairsBtn == null) {
        break missingId;
      }

      id = R.id.necklessBtn;
      TextView necklessBtn = ViewBindings.findChildViewById(rootView, id);
      if (necklessBtn == null) {
        break missingId;
      }

      id = R.id.photoEditorView;
      // The generic lookup result is checked against PhotoEditorView on assignment, so an element
      // with this id but a different class throws ClassCastException here.
      PhotoEditorView photoEditorView = ViewBindings.findChildViewById(rootView, id);
      if (photoEditorView == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.shadowBtn;
      TextView shadowBtn = ViewBindings.findChildViewById(rootView, id);
      if (shadowBtn == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a ConstraintLayout.
      return new ActivityEditorBinding((ConstraintLayout) rootView, backBtn, crownsBtn, earringBtn, eyebrowBtn, eyelashBtn, glassesBtn, hairsBtn, necklessBtn, photoEditorView, saveBtn, shadowBtn);
    }
    // getResourceName can itself throw Resources.NotFoundException when id has no name in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
