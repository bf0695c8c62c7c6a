/*
 * Binds the fragment_bg_remove layout. inflate builds the view tree and hands it to bind, which
 * finds each of the twelve child views by id in a fixed order. bind then either builds an
 * immutable binding around them or throws, naming the first id it could not find. getRoot returns
 * the ConstraintLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinia.wedding.dress.women.photo.editor.R;

/**
 * Holds the views of the couple eraser: two seek bars, two panels (the cut-out view goes into
 * layMain), and the tool buttons.
 */
public final class FragmentBgRemoveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final SeekBar brushSlider;

  @NonNull
  public final LinearLayout eraserAdjustment;

  @NonNull
  public final TextView eraserBtn;

  @NonNull
  public final TextView flipbtn;

  @NonNull
  public final RelativeLayout layMain;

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
   * The two SeekBars, the two RelativeLayout panels, the two ImageViews and four TextViews each
   * share a type. Only argument position decides which view each field holds.
   */
  public FragmentBgRemoveBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull SeekBar brushSlider, @NonNull LinearLayout eraserAdjustment,
      @NonNull TextView eraserBtn, @NonNull TextView flipbtn, @NonNull RelativeLayout layMain,
      @NonNull RelativeLayout mainRelParent, @NonNull TextView nextBtn,
      @NonNull SeekBar offSetSlider, @NonNull ImageView redoBtn, @NonNull ImageView undoBtn,
      @NonNull TextView zoomBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.brushSlider = brushSlider;
    this.eraserAdjustment = eraserAdjustment;
    this.eraserBtn = eraserBtn;
    this.flipbtn = flipbtn;
    this.layMain = layMain;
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
  public static FragmentBgRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no LayoutParams from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBgRemoveBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies LayoutParams, and the addView below
    // attaches by hand, so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_bg_remove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBgRemoveBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still holds the id whose lookup
    // failed.
    int id;
    // Every break jumps past the return straight to the error path; the return is reached only
    // when all twelve lookups succeed.
    missingId: {
      id = R.id.backBtn;
      // findChildViewById searches the children of rootView, not rootView itself; a view of
      // another type under this id fails with ClassCastException at the assignment.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) break missingId;
      id = R.id.brushSlider;
      SeekBar brushSlider = ViewBindings.findChildViewById(rootView, id);
      if (brushSlider == null) break missingId;
      id = R.id.eraserAdjustment;
      LinearLayout eraserAdjustment = ViewBindings.findChildViewById(rootView, id);
      if (eraserAdjustment == null) break missingId;
      id = R.id.eraserBtn;
      TextView eraserBtn = ViewBindings.findChildViewById(rootView, id);
      if (eraserBtn == null) break missingId;
      id = R.id.flipbtn;
      TextView flipbtn = ViewBindings.findChildViewById(rootView, id);
      if (flipbtn == null) break missingId;
      id = R.id.layMain;
      RelativeLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) break missingId;
      // The layout id uses underscores, main_rel_parent, while the field is camel case.
      id = R.id.main_rel_parent;
      RelativeLayout mainRelParent = ViewBindings.findChildViewById(rootView, id);
      if (mainRelParent == null) break missingId;
      id = R.id.nextBtn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) break missingId;
      id = R.id.offSetSlider;
      SeekBar offSetSlider = ViewBindings.findChildViewById(rootView, id);
      if (offSetSlider == null) break missingId;
      id = R.id.redoBtn;
      ImageView redoBtn = ViewBindings.findChildViewById(rootView, id);
      if (redoBtn == null) break missingId;
      id = R.id.undoBtn;
      ImageView undoBtn = ViewBindings.findChildViewById(rootView, id);
      if (undoBtn == null) break missingId;
      id = R.id.zoomBtn;
      TextView zoomBtn = ViewBindings.findChildViewById(rootView, id);
      if (zoomBtn == null) break missingId;
      // The cast assumes the layout's root is a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new FragmentBgRemoveBinding((ConstraintLayout) rootView, backBtn, brushSlider,
          eraserAdjustment, eraserBtn, flipbtn, layMain, mainRelParent, nextBtn, offSetSlider,
          redoBtn, undoBtn, zoomBtn);
    }
    // getResourceName gives the full package:type/entry name, so a missing brushSlider yields a
    // message ending in id/brushSlider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
