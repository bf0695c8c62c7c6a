/*
 * Builds and shows the background picker sheet. The asset names under background are listed first,
 * in the caller's context. Then, on the main thread, they are shuffled into a mutable list and
 * bound to a PreviewAdapter in a three-column grid. That grid is set into the activity's bottom
 * sheet dialog, which is then shown.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import adjust.PreviewAdapter
import app.binding.SheetListBinding
import com.telvinia.wedding.dress.women.photo.editor.utils.AssetLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadBackgroundSheet(activity: SuitEditCoupleActivity) {
    // If listing throws, the function returns early and no sheet is shown.
    val assets = runCatching {
        AssetLoader.listAssets(activity, "background")
    }.getOrElse { return }

    withContext(Dispatchers.Main) {
        val binding = SheetListBinding.inflate(LayoutInflater.from(activity))
        // A null asset result passes null items to the adapter rather than an empty list.
        val items = assets?.toList()?.toMutableList()?.apply { shuffle() }
        activity.bgBottomSheetDialog.setContentView(binding.root)

        val adapter = PreviewAdapter(
            activity,
            "background",
            items,
            BgSheetAdapterListener(activity)
        )
        binding.stickerList.adapter = adapter
        binding.stickerList.layoutManager = GridLayoutManager(activity, 3)
        activity.bgBottomSheetDialog.show()
    }
}
