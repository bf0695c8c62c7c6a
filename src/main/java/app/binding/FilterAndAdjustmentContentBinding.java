/*
 * Inflates or binds the filter_and_adjustment_content layout and keeps ten of its child views in
 * final fields: three labels, three LinearLayouts, three RecyclerViews and a RangeSlider. Both
 * inflate overloads end in bind(). bind() looks every child up under the given root and builds the
 * binding only when all of them are found, so any binding that exists has every field set.
 * getRoot() returns the LinearLayout root that bind() was given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.RangeSlider;
import com.telvinia.wedding.dress.women.photo.editor.R;

/**
 * The filter screen's options: the filter, adjustment and overlay tabs and the panel of each.
 */
public final class FilterAndAdjustmentContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout adjustLayout;

  @NonNull
  public final RecyclerView adjustRecycler;

  @NonNull
  public final TextView adjustment;

  @NonNull
  public final TextView filter;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final RecyclerView filterRecycler;

  @NonNull
  public final TextView overlay;

  @NonNull
  public final LinearLayout overlayLayout;

  @NonNull
  public final RecyclerView overlayRecycler;

  @NonNull
  public final RangeSlider seekbarAdjust;

  public FilterAndAdjustmentContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adjustLayout, @NonNull RecyclerView adjustRecycler,
      @NonNull TextView adjustment, @NonNull TextView filter, @NonNull LinearLayout filterLayout,
      @NonNull RecyclerView filterRecycler, @NonNull TextView overlay,
      @NonNull LinearLayout overlayLayout, @NonNull RecyclerView overlayRecycler,
      @NonNull RangeSlider seekbarAdjust) {
    this.rootView = rootView;
    this.adjustLayout = adjustLayout;
    this.adjustRecycler = adjustRecycler;
    this.adjustment = adjustment;
    this.filter = filter;
    this.filterLayout = filterLayout;
    this.filterRecycler = filterRecycler;
    this.overlay = overlay;
    this.overlayLayout = overlayLayout;
    this.overlayRecycler = overlayRecycler;
    this.seekbarAdjust = seekbarAdjust;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterAndAdjustmentContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent, the layout root's layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterAndAdjustmentContentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is asked for, so the call returns the
    // inflated root rather than the parent; the root is then added by hand below.
    View root = inflater.inflate(R.layout.filter_and_adjustment_content, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterAndAdjustmentContentBinding bind(@NonNull View rootView) {
    // findChildViewById searches below the root for each ID, and any lookup comes back null if the
    // layout lacks that ID.
    LinearLayout adjustLayout = ViewBindings.findChildViewById(rootView, R.id.adjustLayout);
    RecyclerView adjustRecycler = ViewBindings.findChildViewById(rootView, R.id.adjustRecycler);
    TextView adjustment = ViewBindings.findChildViewById(rootView, R.id.adjustment);
    TextView filter = ViewBindings.findChildViewById(rootView, R.id.filter);
    LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, R.id.filterLayout);
    RecyclerView filterRecycler = ViewBindings.findChildViewById(rootView, R.id.filterRecycler);
    TextView overlay = ViewBindings.findChildViewById(rootView, R.id.overlay);
    LinearLayout overlayLayout = ViewBindings.findChildViewById(rootView, R.id.overlayLayout);
    RecyclerView overlayRecycler = ViewBindings.findChildViewById(rootView, R.id.overlayRecycler);
    RangeSlider seekbarAdjust = ViewBindings.findChildViewById(rootView, R.id.seekbarAdjust);
    // One combined check: if any child is missing, the fixed message does not name which ID it
    // was.
    if (adjustLayout == null || adjustRecycler == null || adjustment == null || filter == null
        || filterLayout == null || filterRecycler == null || overlay == null
        || overlayLayout == null || overlayRecycler == null || seekbarAdjust == null) {
      throw new NullPointerException("Missing required view in filter_and_adjustment_content");
    }
    // The root is cast to LinearLayout, so a root of another type throws ClassCastException here.
    return new FilterAndAdjustmentContentBinding((LinearLayout) rootView, adjustLayout,
        adjustRecycler, adjustment, filter, filterLayout, filterRecycler, overlay, overlayLayout,
        overlayRecycler, seekbarAdjust);
  }
}
