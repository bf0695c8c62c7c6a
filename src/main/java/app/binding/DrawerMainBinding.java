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

/**
 * View holder for the drawer screen; the constructor stores all eleven references without checking
 * them.
 */
public final class DrawerMainBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout leftLayout;

  /**
   * Same type as rootView; nothing here stops a caller from passing one DrawerLayout for both.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  /**
   * Nested binding; when made by bind, its rootView and contentLayout are the same LinearLayout.
   */
  @NonNull
  public final LoadingAdvertisementBinding loadingLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView closeImage;

  public DrawerMainBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull LinearLayout leftLayout,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout contentLayout,
      @NonNull ImageView iconImage, @NonNull LoadingAdvertisementBinding loadingLayout,
      @NonNull LinearLayout bottomLayout, @NonNull NavigationView navigationView,
      @NonNull TextView titleText, @NonNull ImageView closeImage) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.leftLayout = leftLayout;
    this.drawerLayout = drawerLayout;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.loadingLayout = loadingLayout;
    this.bottomLayout = bottomLayout;
    this.navigationView = navigationView;
    this.titleText = titleText;
    this.closeImage = closeImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root DrawerLayout, which is drawerLayout only if the caller passed the same
    // instance for both.
    return rootView;
  }

  @NonNull
  public static DrawerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_dashboard, null, false));
  }

  @NonNull
  public static DrawerMainBinding bind(@NonNull View rootView) {
    DrawerLayout drawerLayout = (DrawerLayout) rootView;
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
