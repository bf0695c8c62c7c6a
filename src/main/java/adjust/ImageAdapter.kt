/*
 * Shows ImageItem paths as images loaded by Glide, building the view binding by hand. A click on a
 * row goes through ItemClickListener to the ItemSelectListener held here.
 */
package adjust

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ShapeableImageBinding
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.telvinia.wedding.dress.women.photo.editor.R
import listeners.ItemSelectListener
import models.ImageItem

class ImageAdapter(
    val context: Context,
    val list: List<ImageItem>,
    listener: ItemSelectListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val listener: ItemSelectListener = listener

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ImageViewHolder
        val item = list[position]

        // Glide loads the path asynchronously and ties the request to the lifecycle of context.
        Glide.with(context)
            .load(item.path)
            .into(viewHolder.binding.shapeImage)

        // A new listener is set on every bind, so a click reports the item currently bound to this
        // recycled row.
        viewHolder.itemView.setOnClickListener(ItemClickListener(this,item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_image, parent, false)
        val rowImg = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.rowImg)
        // Fails at once, with the ID's resource name, when the layout lacks rowImg.
        if (rowImg == null) {
            val resourceName = view.resources.getResourceName(R.id.rowImg)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The cast assumes item_image has a LinearLayout root; any other root throws
        // ClassCastException.
        val binding = ShapeableImageBinding(view as LinearLayout, rowImg)
        return ImageViewHolder(binding)
    }

    inner class ImageViewHolder internal constructor(val binding: ShapeableImageBinding) :
        RecyclerView.ViewHolder(binding.root)
}
