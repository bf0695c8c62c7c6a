/*
 * Inflates a sticker item whose top element is a material card and binds three required children
 * by id, throwing NullPointerException with the resource name of the first one absent. Unlike the
 * dialog bindings, inflate takes a parent, so the item gets layout params from it, but it never
 * attaches the item.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.telvinia.wedding.dress.women.photo.editor.R;

public final class StickerItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView premiumIcon;

  @NonNull
  public final ImageView stickerImage;

  @NonNull
  public final View topView;

  public StickerItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView premiumIcon, @NonNull ImageView stickerImage, @NonNull View topView) {
    this.rootView = rootView;
    this.premiumIcon = premiumIcon;
    this.stickerImage = stickerImage;
    this.topView = topView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent may be null; attaching the returned root is left to the caller.
    View rootView = inflater.inflate(R.layout.sticker_item, parent, false);
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Layout ids ic_premium and sticker feed the premiumIcon and stickerImage fields; if
      // ic_premium is absent, id is still R.id.ic_premium when the block is left, so the message
      // names it.
      id = R.id.ic_premium;
      ImageView premiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (premiumIcon == null) {
        break missingId;
      }

      id = R.id.sticker;
      ImageView stickerImage = ViewBindings.findChildViewById(rootView, id);
      if (stickerImage == null) {
        break missingId;
      }

      id = R.id.topView;
      // Typed as plain View, so a view of any class at topView passes.
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The root cast runs only after all three checks pass.
      return new StickerItemBinding((MaterialCardView) rootView, premiumIcon, stickerImage,
          topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
