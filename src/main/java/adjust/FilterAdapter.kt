/*
 * Fills a RecyclerView of filter thumbnails from a bitmap list, one row per bitmap. Position 0 is
 * always drawn as a fixed "none" entry from resources. Every later position shows its own bitmap,
 * a numbered title and a selection mark driven by selectedPosition. Each view holder hands its row
 * to an AdjustClickListener when it is created, so clicks are handled outside this class.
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
import filters.FilterRepository
import clicks.AdjustClickListener

class FilterAdapter(
    val context: FilterAndAdjustmentActivity?,

    val bitmaps: ArrayList<Bitmap>,

    val filterListener: FilterListener,

    val filterBeanList: Array<FilterRepository.FilterBean>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Index of the row whose selection mark is shown. At 0 no mark appears, because the none row
     * always hides it. A change only shows once the rows are rebound.
     */
    var selectedPosition = 0
    /**
     * bitmaps[0] is counted but never drawn, so 5 bitmaps give the none row plus Filter1 to
     * Filter4.
     */
    override fun getItemCount() = bitmaps.size
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder,
        position: Int){
        val holder = viewHolder as FilterViewHolder
        val layout =holder.layout
        val title = holder.title
        val selectedIndicator = holder.selectedIndicator
        val image = holder.image
        if (position != 0) {
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            image.setImageBitmap(bitmaps[position])


            title.text = "Filter$position"
            // With a null context the background keeps its inflated value, and on row 0 the title
            // becomes null.
            if (context != null) {
                layout.setBackgroundColor(context.resources.getColor(R.color.purple_mix, context.theme))
            }

            // Both branches set visibility, so a recycled holder never keeps a mark from its
            // previous row.
            if (selectedPosition == position) {
                selectedIndicator.visibility = View.VISIBLE
            } else {
                selectedIndicator.visibility = View.GONE
            }
        } else {
            image.scaleType = ImageView.ScaleType.CENTER_INSIDE
            image.setImageResource(R.drawable.ic_none)
            selectedIndicator.visibility = View.GONE
            title.text =context?.getString(R.string.none)
            if (context != null) {
                layout.setBackgroundColor(context.resources.getColor(R.color.none_color, context.theme))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FilterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_filter, parent, false))
    }

    @SuppressLint("NotifyDataSetChanged")
    inner class FilterViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val selectedIndicator: View
        val layout: LinearLayout
        val image: CustomImageView2
        val title: TextView

        init {
            // Each lookup uses !!, so a layout without these IDs fails here with an exception.
            selectedIndicator = itemView.findViewById(R.id.isSelected)!!
            layout = itemView.findViewById(R.id.layout)!!
            image = itemView.findViewById(R.id.image)!!
            title = itemView.findViewById(R.id.title)!!
            // The listener is attached once per holder and receives the holder itself rather than
            // a bound position; the code 2 tells it apart from the overlay list's 3.
            itemView.setOnClickListener(AdjustClickListener(2, this@FilterAdapter, this))
        }
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
