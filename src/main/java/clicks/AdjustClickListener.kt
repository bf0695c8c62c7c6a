/*
 * Handles a tap on a row of one of three list adapters, chosen by kind. It records the tapped
 * position, redraws the whole list, then calls that adapter's listener. Every kind other than 1
 * and 2 takes the overlay branch, so the adapter passed in must match the kind or its cast throws.
 */
package clicks

import adjust.AdjustAdapter
import adjust.FilterAdapter
import adjust.OverlayAdapter
import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A tap on a row of the adjust (kind 1), filter (2) or overlay (3) list: the row becomes the
 * selected one and the adapter's listener hears of it.
 */
class AdjustClickListener(
    private val kind: Int,
    private val adapter: RecyclerView.Adapter<*>,
    private val holder: RecyclerView.ViewHolder,
) : View.OnClickListener {
    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(v: View?) {
        // Read at tap time rather than when the listener was built, so it follows rows that have
        // moved since binding.
        val position = holder.adapterPosition
        when (kind) {
            1 -> {
                val adjustAdapter = adapter as AdjustAdapter
                adjustAdapter.selectedPosition = position
                adjustAdapter.notifyDataSetChanged()
                adjustAdapter.adjustListener.onAdjustSelected(adjustAdapter.adjustItems?.get(position))
            }
            2 -> {
                val filterAdapter = adapter as FilterAdapter
                filterAdapter.selectedPosition = position
                // Rewrites every bean, not just the tapped one, so exactly one stays selected: a
                // tap on row 2 of 4 leaves false, false, true, false.
                filterAdapter.filterBeanList.forEachIndexed { i, bean -> bean.selected = i == position }
                filterAdapter.notifyDataSetChanged()
                filterAdapter.filterListener.onFilterSelected(position)
            }
            else -> {
                val overlayAdapter = adapter as OverlayAdapter
                overlayAdapter.selectedPosition = position
                overlayAdapter.overlayBeanList.forEachIndexed { i, bean -> bean.selected = i == position }
                overlayAdapter.notifyDataSetChanged()
                overlayAdapter.filterListener.onFilterSelected(position)
            }
        }
    }
}
