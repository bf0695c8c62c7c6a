/*
 * Shows a fixed set of five image adjustments as a RecyclerView list. The list is built once in
 * init, and each entry has a localized label, a key string, an icon and three float values.
 * Binding colors the entry at selectedPosition with purple_mix and every other entry grey. Each
 * row's click is handed to an AdjustClickListener that gets the adapter and the row's holder, so
 * selection changes come from outside the binding code. After selectedPosition changes, the
 * affected rows must be rebound before their colors change.
 */
package adjust

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import clicks.AdjustClickListener
import com.telvinia.wedding.dress.women.photo.editor.R
import listeners.AdjustListener
import models.AdjustItem

class AdjustAdapter(
    private val context: Context,
    val adjustListener: AdjustListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Public and nullable, but filled in init. getItemCount throws if a caller later sets it to
     * null.
     */
    var adjustItems: ArrayList<AdjustItem>? = null
    /**
     * Starts at 0, so the brightness entry is highlighted until another position is chosen.
     */
    var selectedPosition = 0

    init {
        // The first int of each entry matches its list index, 0 to 4. In every entry the three
        // floats ascend, for example -1, 0, 1 for brightness and -1, 0, 10 for sharpen.
        adjustItems = arrayListOf<AdjustItem>().apply {
            add(
                AdjustItem(
                    0,
                    context.getString(R.string.brightness),
                    "brightness",
                    AppCompatResources.getDrawable(context, R.drawable.ic_brightness),
                    -1f,
                    0f,
                    1f,
                ),
            )
            add(
                AdjustItem(
                    1,
                    context.getString(R.string.contrast),
                    "contrast",
                    AppCompatResources.getDrawable(context, R.drawable.ic_contrast),
                    0.1f,
                    1f,
                    3f,
                ),
            )
            add(
                AdjustItem(
                    2,
                    context.getString(R.string.saturation),
                    "saturation",
                    AppCompatResources.getDrawable(context, R.drawable.ic_saturation),
                    0f,
                    1f,
                    3f,
                ),
            )
            add(
                AdjustItem(
                    3,
                    context.getString(R.string.sharpen),
                    "sharpen",
                    AppCompatResources.getDrawable(context, R.drawable.ic_sharpen),
                    -1f,
                    0f,
                    10f,
                ),
            )
            add(
                AdjustItem(
                    4,
                    context.getString(R.string.exposure),
                    "exposure",
                    AppCompatResources.getDrawable(context, R.drawable.ic_exposure),
                    -2f,
                    0f,
                    2f,
                ),
            )
        }
    }

    override fun getItemCount(): Int {
        return adjustItems!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val label = adjustItems?.get(position)?.label
        val adjustHolder = (holder as AdjustViewHolder)
        adjustHolder.nameView.text = label
        val icon: Drawable? = if (selectedPosition != position) {
            adjustItems?.get(position)?.icon
        } else {
            adjustItems?.get(position)?.icon
        }
        adjustHolder.iconView.setImageDrawable(icon)
        // The color filter tints the whole icon, so the same drawable serves the selected and
        // unselected states. The label always gets the same color as its icon.
        if (selectedPosition == position) {
            // Resources.getColor with a theme argument requires API level 23 or higher.
            adjustHolder.iconView.setColorFilter(context.resources.getColor(R.color.purple_mix, context.theme))
            adjustHolder.nameView.setTextColor(context.resources.getColor(R.color.purple_mix, context.theme))
        } else {
            adjustHolder.iconView.setColorFilter(context.resources.getColor(com.ironsource.sdk.mediation.R.color.grey, context.theme))
            adjustHolder.nameView.setTextColor(context.resources.getColor(com.ironsource.sdk.mediation.R.color.grey, context.theme))
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        return AdjustViewHolder(inflater.inflate(R.layout.item_adjust, viewGroup, false))
    }

    @SuppressLint("NotifyDataSetChanged")
    inner class AdjustViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iconView: ImageView
        val nameView: TextView

        init {
            // The !! makes the holder's constructor throw if item_adjust lacks either id.
            iconView = view.findViewById(R.id.image_view_adjust_icon)!!
            nameView = view.findViewById(R.id.text_view_adjust_name)!!
            view.setOnClickListener(AdjustClickListener(1, this@AdjustAdapter, this))
        }
    }
}
