/*
 * Gives typed, direct access to the child views of a screen rooted in a ConstraintLayout, so
 * calling code uses fields rather than ID lookups. The constructor stores thirteen views, the root
 * among them, and getRoot hands the root back for attaching to a window or parent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AudioControlsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final SeekBar brightnessSeekBar;

  @NonNull
  public final LinearLayout controlsLayout;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final RelativeLayout leftPanel;

  @NonNull
  public final RelativeLayout rightPanel;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final SeekBar contrastSeekBar;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final TextView footerText;

  public AudioControlsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView thumbnail,
      @NonNull SeekBar brightnessSeekBar, @NonNull LinearLayout controlsLayout,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull RelativeLayout leftPanel,
      @NonNull RelativeLayout rightPanel, @NonNull TextView valueText,
      @NonNull SeekBar contrastSeekBar, @NonNull ImageView iconOne, @NonNull ImageView iconTwo,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.brightnessSeekBar = brightnessSeekBar;
    this.controlsLayout = controlsLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.valueText = valueText;
    this.contrastSeekBar = contrastSeekBar;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.footerText = footerText;
  }

  /**
   * Returns the root passed to the constructor, widened to View as the ViewBinding interface
   * declares.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
