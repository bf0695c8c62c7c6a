/*
 * Binds activity_edit_successfully: inflate creates the tree and passes its root to bind. bind
 * finds thirteen required views under the root in a fixed order, wraps the two loading views in
 * nested LoadingAdvertisementBinding holders and builds the holder. The first missing view stops
 * the bind with a NullPointerException that names its resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.LoadingAdvertisementBinding;
import com.telvinia.wedding.dress.women.photo.editor.R;

/**
 * View holder for the result screen; the constructor stores its fourteen arguments without null or
 * hierarchy checks.
 */
public final class ActivityEditSuccessfullyBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final LinearLayout coupleBtn;

  @NonNull
  public final LinearLayout dressBtn;

  @NonNull
  public final ImageView fbBtn;

  @NonNull
  public final LinearLayout homeBtn;

  @NonNull
  public final ImageView instaBtn;

  /**
   * Two separate nested loading bindings of the same type; nothing checks that they wrap different
   * views, and swapping them in the constructor still compiles.
   */
  @NonNull
  public final LoadingAdvertisementBinding loading;

  @NonNull
  public final LoadingAdvertisementBinding loadingAdNative;

  @NonNull
  public final ImageView mainIV;

  @NonNull
  public final ImageView shareBtn;

  /**
   * A second ConstraintLayout besides rootView; getRoot always returns rootView, never this one.
   */
  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final FrameLayout splashNativeAds;

  @NonNull
  public final ImageView whatsAppBtn;

  /**
   * Public, so a holder can be built from existing views. fbBtn, instaBtn, mainIV, shareBtn and
   * whatsAppBtn are all ImageView, so a slip in argument order still compiles.
   */
  public ActivityEditSuccessfullyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adView, @NonNull LinearLayout coupleBtn,
      @NonNull LinearLayout dressBtn, @NonNull ImageView fbBtn,
      @NonNull LinearLayout homeBtn, @NonNull ImageView instaBtn,
      @NonNull LoadingAdvertisementBinding loading,
      @NonNull LoadingAdvertisementBinding loadingAdNative, @NonNull ImageView mainIV,
      @NonNull ImageView shareBtn, @NonNull ConstraintLayout shareLayout,
      @NonNull FrameLayout splashNativeAds, @NonNull ImageView whatsAppBtn) {
    this.rootView = rootView;
    this.adView = adView;
    this.coupleBtn = coupleBtn;
    this.dressBtn = dressBtn;
    this.fbBtn = fbBtn;
    this.homeBtn = homeBtn;
    this.instaBtn = instaBtn;
    this.loading = loading;
    this.loadingAdNative = loadingAdNative;
    this.mainIV = mainIV;
    this.shareBtn = shareBtn;
    this.shareLayout = shareLayout;
    this.splashNativeAds = splashNativeAds;
    this.whatsAppBtn = whatsAppBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Same instance on every call, fixed at construction.
    return rootView;
  }

  @NonNull
  public static ActivityEditSuccessfullyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditSuccessfullyBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the parent only supplies layout parameters;
    // attaching happens next if asked.
    View root = inflater.inflate(R.layout.activity_edit_successfully, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditSuccessfullyBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was missing.
    int id;
    // A labelled block: any missing view breaks out past the return to the throw below, and the
    // lookups stop at the first view that is missing.
    missingId: {
      id = R.id.adView;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      // findChildViewById searches the root's descendants, not the root itself.
      if (adView == null) break missingId;
      id = R.id.coupleBtn;
      LinearLayout coupleBtn = ViewBindings.findChildViewById(rootView, id);
      if (coupleBtn == null) break missingId;
      id = R.id.dressBtn;
      LinearLayout dressBtn = ViewBindings.findChildViewById(rootView, id);
      if (dressBtn == null) break missingId;
      id = R.id.fbBtn;
      ImageView fbBtn = ViewBindings.findChildViewById(rootView, id);
      if (fbBtn == null) break missingId;
      id = R.id.homeBtn;
      LinearLayout homeBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeBtn == null) break missingId;
      id = R.id.instaBtn;
      ImageView instaBtn = ViewBindings.findChildViewById(rootView, id);
      if (instaBtn == null) break missingId;
      id = R.id.loading;
      // Fetched as a plain View, and wrapped in its own LoadingAdvertisementBinding only when the
      // holder is built.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) break missingId;
      id = R.id.loadingAdNative;
      View loadingAdNative = ViewBindings.findChildViewById(rootView, id);
      if (loadingAdNative == null) break missingId;
      id = R.id.mainIV;
      ImageView mainIV = ViewBindings.findChildViewById(rootView, id);
      if (mainIV == null) break missingId;
      id = R.id.shareBtn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) break missingId;
      id = R.id.shareLayout;
      ConstraintLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) break missingId;
      id = R.id.splashNativeAds;
      FrameLayout splashNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (splashNativeAds == null) break missingId;
      id = R.id.whatsAppBtn;
      ImageView whatsAppBtn = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppBtn == null) break missingId;
      // Reached only when all thirteen lookups found a view. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityEditSuccessfullyBinding((ConstraintLayout) rootView, adView, coupleBtn,
          dressBtn, fbBtn, homeBtn, instaBtn, LoadingAdvertisementBinding.bind(loading),
          LoadingAdvertisementBinding.bind(loadingAdNative), mainIV, shareBtn, shareLayout,
          splashNativeAds, whatsAppBtn);
    }
    // getResourceName gives package:type/name, so a layout without whatsAppBtn fails with a
    // message ending in id/whatsAppBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
