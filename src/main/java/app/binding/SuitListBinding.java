/*
 * Inflates the suits list layout and returns its RelativeLayout root and RecyclerView as one
 * binding. Both imageView3 and recyclerViewSticker are looked up in turn, and a missing one makes
 * inflate throw instead of returning.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinia.wedding.dress.women.photo.editor.R;

public final class SuitListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView stickerList;

  public SuitListBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView stickerList) {
    this.rootView = rootView;
    this.stickerList = stickerList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SuitListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without attaching leaves root as the layout's top view, which must be a
    // RelativeLayout for the cast on success to work.
    View root = inflater.inflate(R.layout.bottom_list_suits_layout, null, false);
    int id;
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(root, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.recyclerViewSticker;
      RecyclerView stickerList = ViewBindings.findChildViewById(root, id);
      if (stickerList == null) {
        break missingId;
      }

      return new SuitListBinding((RelativeLayout) root, stickerList);
    }
    // id still names the lookup that failed; for example, a missing recyclerViewSticker yields a
    // message ending with that resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
