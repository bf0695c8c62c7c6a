package adjust

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.StickerItemBinding
import base.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.telvinia.wedding.dress.women.photo.editor.activities.SuitDialogClickListener
import config.AppConfig
import listeners.FolderListener

class PreviewAdapter(
    activity: BaseActivity<*>,
    val folderName: String,
    private val imageNames: List<String>?,
    val listener: FolderListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val context: Context? = activity
    private val limitEnabled = false

    override fun getItemCount(): Int {
        // Throws when imageNames is null.
        return imageNames!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewHolder = holder as PreviewViewHolder
        val imageName = imageNames?.get(position)
        runCatching {
            if (folderName.contains("european")) {
                if (position < 7) {
                    itemViewHolder.binding.topView.visibility = View.VISIBLE
                } else {
                    itemViewHolder.binding.topView.visibility = View.GONE
                }
            }
            // limitEnabled is a constant false, so every row takes the else branch and its premium
            // icon is hidden.
            if (limitEnabled) {
                if (imageNames != null) {
                    val freeCount = (imageNames.size * (AppConfig.percentageRewardedSuit / 100.0)).toInt()
                    if (position < freeCount) {
                        itemViewHolder.binding.premiumIcon.visibility = View.GONE
                    } else {
                        itemViewHolder.binding.premiumIcon.visibility = View.VISIBLE
                    }
                }
            } else {
                itemViewHolder.binding.premiumIcon.visibility = View.GONE
            }
            context?.let {
                Glide.with(it).load(Uri.parse("file:///android_asset/${folderName}/${imageName}"))
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(
                    holder.binding.stickerImage,
                )
            }
        }
        // Assigned outside runCatching, so every bound row gets a click handler even if the block
        // above throws.
        holder.itemView.setOnClickListener(SuitDialogClickListener(imageName, this, holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            StickerItemBinding.inflate(LayoutInflater.from(context), parent)
        return PreviewViewHolder(binding)
    }

    inner class PreviewViewHolder(val binding: StickerItemBinding) : RecyclerView.ViewHolder(binding.root)
}
