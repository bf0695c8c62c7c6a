/*
 * Hosts the accessory editor. The handed-on picture becomes the canvas background, sheets list
 * asset folders, and each pick is decoded with Glide and added to the canvas as a FlipSticker. The
 * buttons are wired to three listener classes by action number, and back always leads to the
 * discard sheet. Asset listing and the save capture run off the main thread, and every view change
 * is switched back to it. bottomSheetDialog is shared by the accessory sheets and the discard
 * sheet, so only the latest one is held.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.GridLayoutManager
import adjust.PreviewAdapter
import app.binding.QuitEditingDialogBinding
import app.binding.SheetListBinding
import base.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telvinia.wedding.dress.women.databinding.ActivityEditorBinding
import com.telvinia.wedding.dress.women.photo.editor.utils.AssetLoader
import com.telvinia.wedding.dress.women.utils.BitmapUtil
import config.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.EyebrowEarringClickListener
import listeners.FolderListener
import listeners.ToolClickListener
import listeners.UiTaskRunnable
import sticker.FlipSticker

/**
 * Decorates the picture handed on in AppConfig.selectedBitmap (from the crop, image=2, or a suit
 * screen, image=1) with accessory stickers, then hands the composed picture to the filters.
 */
class EditorActivity : BaseActivity<ActivityEditorBinding>(ActivityEditorBinding::inflate) {
    /** The sheet that is open: an accessory sheet or the discard sheet. */
    var bottomSheetDialog: BottomSheetDialog? = null

    companion object {
        const val defaultValue = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The runnable is posted to the view's message queue, so it runs on the main thread after
        // the current pass, once the editor view is attached.
        binding.photoEditorView.post(ActionRunnable(this, 1))

        // Three listener classes share these buttons, each told apart by its action number; for
        // example, ToolClickListener takes 0 to 2 here and 3 for the discard sheet's cancel.
        binding.hairsBtn.setOnClickListener(ToolClickListener(this, 0))
        binding.eyelashBtn.setOnClickListener(ToolClickListener(this, 1))
        binding.glassesBtn.setOnClickListener(ToolClickListener(this, 2))
        binding.eyebrowBtn.setOnClickListener(EyebrowEarringClickListener(this, 0))
        binding.earringBtn.setOnClickListener(EyebrowEarringClickListener(this, 1))
        binding.backBtn.setOnClickListener(EyebrowEarringClickListener(this, 2))
        binding.saveBtn.setOnClickListener(EditorClickListener(this, 0))
        binding.shadowBtn.setOnClickListener(EditorClickListener(this, 1))
        binding.necklessBtn.setOnClickListener(EditorClickListener(this, 2))
        binding.crownsBtn.setOnClickListener(EditorClickListener(this, 3))

        // The callback is registered as enabled and bound to this activity's lifecycle, so system
        // back never finishes the screen directly.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showDiscardDialog()
            }
        })
    }

    /** Runs off the main thread: puts the handed-on picture behind the stickers, or toasts. */
    fun initDynamicView() {
        val bitmap = AppConfig.selectedBitmap
        // A null picture leaves the canvas without a background, and UiTaskRunnable action 2 runs
        // on the main thread.
        if (bitmap == null) {
            runOnUiThread(UiTaskRunnable(this, 2))
        } else {
            // The captured local is used, so a later change to AppConfig.selectedBitmap does not
            // change what is set here.
            runOnUiThread { binding.photoEditorView.setBackgroundImage(bitmap) }
        }
    }

    /** Lists assets/<name>/ in a sheet; a pick becomes a sticker on the canvas. */
    fun showBottomSheet(name: String) {
        // The scope is tied to no lifecycle, so the listing carries on after the activity is
        // destroyed.
        CoroutineScope(Dispatchers.IO).launch {
            // A listing failure is dropped without any message, and no sheet opens.
            runCatching {
                AssetLoader.listAssets(this@EditorActivity, name)
            }.onSuccess { files ->
                withContext(Dispatchers.Main) {
                    val sheetBinding = SheetListBinding.inflate(LayoutInflater.from(this@EditorActivity))
                    // Each call replaces the held sheet, so an earlier sheet that is still open is
                    // no longer referenced here.
                    bottomSheetDialog = BottomSheetDialog(this@EditorActivity)
                    bottomSheetDialog?.setContentView(sheetBinding.root)
                    sheetBinding.stickerList.adapter = PreviewAdapter(
                        this@EditorActivity,
                        name,
                        files?.toList(),
                        object : FolderListener {
                            override fun onClick(item: String, isPremium: Boolean) {
                                // The sheet is dismissed before the load starts, and the sticker
                                // appears later, when Glide delivers the bitmap.
                                bottomSheetDialog?.dismiss()
                                addSticker(item)
                            }
                        })
                    sheetBinding.stickerList.layoutManager = GridLayoutManager(this@EditorActivity, 3)
                    bottomSheetDialog?.show()
                }
            }
        }
    }

    private fun addSticker(imagePath: String) {
        // The asset path is parsed as a Uri and cached on disk, so picking the same item again can
        // be served from the cache.
        Glide.with(this)
            .asBitmap()
            .load(Uri.parse(imagePath))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    binding.photoEditorView.addSticker(FlipSticker(BitmapDrawable(resources, resource)), 0)
                }

                // This target keeps no reference of its own to the bitmap, so there is nothing
                // here to release.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /** The discard sheet: cancel closes it, discard leaves for the dashboard. */
    fun showDiscardDialog() {
        val sheetBinding = QuitEditingDialogBinding.inflate(LayoutInflater.from(this))
        bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog?.setContentView(sheetBinding.root)
        sheetBinding.cancelButton.setOnClickListener(ToolClickListener(this, 3))
        sheetBinding.discardText.setOnClickListener(EditorClickListener(this, 4))
        bottomSheetDialog?.show()
    }
}

/**
 * Save: the canvas (its handles already hidden by the caller) becomes the picture handed on, and
 * the filter screen opens.
 */
internal suspend fun saveCanvasAndOpenFilters(activity: EditorActivity) {
    // The capture runs on the caller's dispatcher, and any exception is kept in the Result instead
    // of being thrown.
    val captured = runCatching { BitmapUtil.getBitmap(activity.binding.photoEditorView) }
    withContext(Dispatchers.Main) {
        if (captured.isSuccess) {
            // This is stored before the filter screen starts and replaces the picture this screen
            // was given.
            AppConfig.selectedBitmap = captured.getOrThrow()
            activity.startActivity(Intent(activity, FilterAndAdjustmentActivity::class.java))
        } else {
            // The runnable is called directly with run() because this block is already on the main
            // thread.
            UiTaskRunnable(activity, 2).run()
        }
    }
}
