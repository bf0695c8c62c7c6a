/*
 * Inflates a layout with three text buttons and a RecyclerView under a RelativeLayout root, and
 * returns them as one binding. inflate checks six IDs in order and throws naming the first absent
 * one; four of the found views, plus the root, become fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinia.wedding.dress.women.photo.editor.R;

public final class CategoryListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView arabicButton;

  @NonNull
  public final TextView asianButton;

  @NonNull
  public final TextView europeanButton;

  @NonNull
  public final RecyclerView stickerList;

  public CategoryListBinding(@NonNull RelativeLayout rootView, @NonNull TextView arabicButton,
      @NonNull TextView asianButton, @NonNull TextView europeanButton,
      @NonNull RecyclerView stickerList) {
    this.rootView = rootView;
    this.arabicButton = arabicButton;
    this.asianButton = asianButton;
    this.europeanButton = europeanButton;
    this.stickerList = stickerList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root is the layout's top view, cast to RelativeLayout at the
    // end. A layout with another root type would throw ClassCastException there.
    View root = inflater.inflate(R.layout.bottom_list_suits_category_layout, null, false);
    int id;
    // A failed lookup breaks out here with id left at the failing ID, which the lines after the
    // block turn into a resource name.
    missingId: {
      id = R.id.arabicBtn;
      TextView arabicButton = ViewBindings.findChildViewById(root, id);
      if (arabicButton == null) {
        break missingId;
      }

      id = R.id.asianBtn;
      TextView asianButton = ViewBindings.findChildViewById(root, id);
      if (asianButton == null) {
        break missingId;
      }

      // The absence of categoryLt or imageView3 still aborts inflate, though the binding keeps
      // neither.
      id = R.id.categoryLt;
      LinearLayout categoryLt = ViewBindings.findChildViewById(root, id);
      if (categoryLt == null) {
        break missingId;
      }

      id = R.id.europeanBtn;
      TextView europeanButton = ViewBindings.findChildViewById(root, id);
      if (europeanButton == null) {
        break missingId;
      }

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

      return new CategoryListBinding((RelativeLayout) root, arabicButton, asianButton,
          europeanButton, stickerList);
    }
    // For example, if europeanBtn is missing, id is R.id.europeanBtn and the exception message
    // ends with that resource's full name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
