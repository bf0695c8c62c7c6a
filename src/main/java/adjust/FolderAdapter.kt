package adjust

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.StickerItemBinding
import base.BaseActivity
import com.applovin.impl.adview.activity.b.l_2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import listeners.FolderListener

class FolderAdapter(
    activity: BaseActivity<*>,
    val folderName: String,
    private val imageNames: List<String>?,
    private val hideOverlay: Boolean,
    val listener: FolderListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val context: Context? = activity
    private val showDivider = true

    override fun getItemCount(): Int {
        // Throws when imageNames is null.
        return imageNames!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewHolder = holder as FolderViewHolder
        val imageName = imageNames?.get(position)
        runCatching {
            // For any folder name containing european, the first seven items (positions 0 to 6)
            // show topView and later ones hide it. Other folders never touch topView.
            if (folderName.contains("european")) {
                if (position < 7) {
                    itemViewHolder.binding.topView.visibility = View.VISIBLE
                } else {
                    itemViewHolder.binding.topView.visibility = View.GONE
                }
            }
            if (hideOverlay) {
                itemViewHolder.binding.premiumIcon.visibility = View.GONE
            } else if (folderName == "suits_couple" || !showDivider) {
                itemViewHolder.binding.premiumIcon.visibility = View.VISIBLE
            } else {
                if (imageNames != null) {
                    if (position % 2 == 0) {
                        itemViewHolder.binding.premiumIcon.visibility = View.GONE
                    } else {
                        itemViewHolder.binding.premiumIcon.visibility = View.VISIBLE
                    }
                }
            }
            context?.let {
                Glide.with(it).load(Uri.parse("file:///android_asset/${folderName}/${imageName}"))
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(
                    holder.binding.stickerImage,
                )
            }
        }
        // Set outside runCatching, so the row stays clickable even when the block above throws.
        holder.itemView.setOnClickListener(l_2(imageName, this, holder, 1))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            StickerItemBinding.inflate(
                LayoutInflater.from(
                    context,
                ),
                parent,
            )
        return FolderViewHolder(binding)
    }

    inner class FolderViewHolder(val binding: StickerItemBinding) : RecyclerView.ViewHolder(binding.root)
}
