/*
 * Displays ImageItem paths with Glide and passes the path of a tapped image to itemClickCallback.
 */
package adjust

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telvinia.wedding.dress.women.photo.editor.R
import models.ImageItem

class ImageListAdapter(
    private val imageList: ArrayList<ImageItem>,
    val itemClickCallback: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ImageListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes holder creation throw if the inflated layout has no rowImg view.
         */
        val image = itemView.findViewById<ImageView>(R.id.rowImg)!!
    }

    override fun getItemCount(): Int {
        return imageList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val imageListViewHolder = holder as ImageListViewHolder
        val imageItem = imageList.get(position)
        // Glide takes the row view's context, so the adapter needs no context of its own.
        Glide.with(imageListViewHolder.itemView.context).load(imageItem.path).into(imageListViewHolder.image)


        // Only the image is clickable, not the whole row. The listener is replaced on each bind
        // and captures this row's path.
        imageListViewHolder.image.setOnClickListener{
            itemClickCallback.invoke(imageItem.path)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ImageListViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_image, parent
                , false
            )
        )
    }
}
