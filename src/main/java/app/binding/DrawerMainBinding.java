/*
 * Binds the dashboard layout, whose top element is a DrawerLayout, into typed references for its
 * navigation view, menu button, action buttons, title, ad frame and loading indicator. inflate
 * always inflates detached and hands the root to bind, which looks each view up by id inside the
 * constructor call and wraps the loading view in its own LoadingAdvertisementBinding. The root
 * object is stored twice, as rootView and drawerLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telvinia.wedding.dress.women.photo.editor.R;

import com.google.android.material.navigation.NavigationView;

public final class DrawerMainBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final LinearLayout cameraButton;

  /**
   * Set by bind to the same object as rootView, so opening or closing the drawer through either
   * field acts on one view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout galleryButton;

  @NonNull
  public final ImageView menuButton;

  /**
   * Nested binding; when made by bind, its rootView and loadingRoot are the same LinearLayout.
   */
  @NonNull
  public final LoadingAdvertisementBinding loading;

  @NonNull
  public final LinearLayout coupleButton;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView myCreationsButton;

  public DrawerMainBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout adView, @NonNull LinearLayout cameraButton,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout galleryButton,
      @NonNull ImageView menuButton, @NonNull LoadingAdvertisementBinding loading,
      @NonNull LinearLayout coupleButton, @NonNull NavigationView navigationView,
      @NonNull TextView titleText, @NonNull ImageView myCreationsButton) {
    this.rootView = rootView;
    this.adView = adView;
    this.cameraButton = cameraButton;
    this.drawerLayout = drawerLayout;
    this.galleryButton = galleryButton;
    this.menuButton = menuButton;
    this.loading = loading;
    this.coupleButton = coupleButton;
    this.navigationView = navigationView;
    this.titleText = titleText;
    this.myCreationsButton = myCreationsButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and is not attached; the caller
    // must place getRoot itself.
    return bind(inflater.inflate(R.layout.activity_dashboard, null, false));
  }

  @NonNull
  public static DrawerMainBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the layout's top element is not a DrawerLayout.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;
    // Arguments are evaluated left to right, so the lookups run in this order and the nested
    // loading bind runs before the last four lookups; each result is cast to its constructor
    // parameter type, and layout ids such as cameraBtn, menuBtn and myCreationsBtn feed the fields
    // named cameraButton, menuButton and myCreationsButton.
    return new DrawerMainBinding(drawerLayout,
        ViewBindings.findChildViewById(rootView, R.id.adView),
        ViewBindings.findChildViewById(rootView, R.id.cameraBtn), drawerLayout,
        ViewBindings.findChildViewById(rootView, R.id.galleryBtn),
        ViewBindings.findChildViewById(rootView, R.id.menuBtn),
        LoadingAdvertisementBinding.bind(ViewBindings.findChildViewById(rootView, R.id.loading)),
        ViewBindings.findChildViewById(rootView, R.id.coupleBtn),
        ViewBindings.findChildViewById(rootView, R.id.navigationView),
        ViewBindings.findChildViewById(rootView, R.id.titleText),
        ViewBindings.findChildViewById(rootView, R.id.myCreationsBtn));
  }
}
