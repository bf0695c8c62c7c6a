/*
 * Populates a RecyclerView of overlay thumbnails with one row per bitmap in the list. Row 0 is a
 * fixed "none" choice built from resources. Rows from 1 up display their bitmap and a title such
 * as Overlay3, and show a selection mark only when their index equals selectedPosition. Click
 * handling is passed per holder to AdjustClickListener with code 3, the same class the filter list
 * uses with code 2.
 */
package adjust

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvinia.wedding.dress.women.photo.editor.R
import com.telvinia.wedding.dress.women.photo.editor.activities.FilterAndAdjustmentActivity
import com.telvinia.wedding.dress.women.photo.editor.utils.CustomImageView2
import listeners.FilterListener
import filters.OverlayRepository
import clicks.AdjustClickListener

class OverlayAdapter(
    val context: FilterAndAdjustmentActivity?,
    val bitmaps: List<Bitmap>,
    val filterListener: FilterListener,
    val overlayBeanList: Array<OverlayRepository.OverlayBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts at 0, the none row, so no mark is visible until it is set to a later index and the
     * rows are rebound.
     */
    var selectedPosition = 0
    /**
     * The first bitmap only reserves the none slot: a list of 4 yields none, Overlay1, Overlay2
     * and Overlay3.
     */
    override fun getItemCount(): Int {
        return bitmaps.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as OverlayViewHolder
        val layout = holder.layout
        val title = holder.title
        val selectedIndicator = holder.selectedIndicator
        val image = holder.image
        if (position != 0) {
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            image.setImageBitmap(bitmaps[position])
            title.text = "Overlay$position"
            // Without a context the row keeps its inflated background, and the none row's title is
            // set to null.
            if (context != null) {
                layout.setBackgroundColor(context.resources.getColor(R.color.selected_icon_color1, context.theme))
            }

            // Visibility is set in both branches because holders are recycled and could otherwise
            // show a stale mark.
            if (selectedPosition == position) {
                selectedIndicator.visibility = View.VISIBLE
            } else {
                selectedIndicator.visibility = View.GONE
            }
        } else {
            image.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
            image.setImageResource(R.drawable.ic_none)
            selectedIndicator.visibility = View.GONE
            title.text =context?.getString(R.string.none)
            if (context != null) {
                layout.setBackgroundColor(context.resources.getColor(R.color.none_color, context.theme))
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return OverlayViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_filter, viewGroup, false))
    }

    @SuppressLint("NotifyDataSetChanged")
    inner class OverlayViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val selectedIndicator: View
        val title: TextView
        val layout: LinearLayout
        val image: CustomImageView2

        init {
            // Each !! throws during holder setup if item_filter lacks one of these IDs.
            selectedIndicator = itemView.findViewById(R.id.isSelected)!!
            layout = itemView.findViewById(R.id.layout)!!
            image = itemView.findViewById(R.id.image)!!
            title = itemView.findViewById(R.id.title)!!
            itemView.setOnClickListener(AdjustClickListener(3, this@OverlayAdapter, this))
        }
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
