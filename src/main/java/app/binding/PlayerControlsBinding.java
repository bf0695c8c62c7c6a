/*
 * Keeps typed references to the views of a controls screen rooted in a ConstraintLayout: two bars,
 * four texts, three images, two seek bars, an ad frame and a nested loading binding. The
 * constructor stores all fifteen references and getRoot returns the root, so callers set listeners
 * and values through the fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PlayerControlsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final ImageView image;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RelativeLayout topBar;

  /**
   * A binding object rather than a view, so the loading layout's children are reached through it.
   */
  @NonNull
  public final LoadingAdvertisementBinding loadingAd;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final SeekBar volumeSeekBar;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final TextView durationText;

  /**
   * Several arguments share a type (four TextViews, three ImageViews, two SeekBars, two
   * RelativeLayouts), so a caller that swaps two of them still compiles but wires the wrong view
   * to a field.
   */
  public PlayerControlsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adFrame,
      @NonNull ImageView image, @NonNull SeekBar seekBar, @NonNull LinearLayout linearLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull RelativeLayout topBar,
      @NonNull LoadingAdvertisementBinding loadingAd, @NonNull RelativeLayout bottomBar,
      @NonNull TextView timeText, @NonNull SeekBar volumeSeekBar, @NonNull ImageView playButton,
      @NonNull ImageView nextButton, @NonNull TextView durationText) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.image = image;
    this.seekBar = seekBar;
    this.linearLayout = linearLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.topBar = topBar;
    this.loadingAd = loadingAd;
    this.bottomBar = bottomBar;
    this.timeText = timeText;
    this.volumeSeekBar = volumeSeekBar;
    this.playButton = playButton;
    this.nextButton = nextButton;
    this.durationText = durationText;
  }

  /**
   * Returns the root stored at construction, typed as View.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
