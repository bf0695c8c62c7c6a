/*
 * Shows the device's images in a three-column grid and keeps the bitmap the user picks for the
 * next editing step. binding is set only in onCreateView, which must run before onViewCreated. The
 * image query runs on an IO coroutine, and its result goes to GalleryAdapterRunnable on the UI
 * thread. currentBitmap is written by GalleryMoveForwardTarget and scaleBitmap, then read by
 * GalleryDismissAndNavigateAction.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities.coupleEditing

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ProgressListBinding
import com.telvinia.wedding.dress.women.photo.editor.R
import analytics.AnalyticsProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import models.ImageItem
import java.io.File

class GalleryCoupleFragment : Fragment() {

    lateinit var binding: ProgressListBinding

    /**
     * Holds the picked image. It is first set to the fully loaded bitmap and replaced by a smaller
     * copy if scaleBitmap shrinks it.
     */
    var currentBitmap: Bitmap? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = layoutInflater.inflate(R.layout.fragment_gallery_couple, container, false)
        // missingId always names the view being checked, so the exception reports the first
        // required child that is absent.
        var missingId = R.id.backBtn
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.backBtn) != null) {
            missingId = R.id.imagesProgressbar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.imagesProgressbar)
            if (progressBar != null) {
                missingId = R.id.imagesRecyclerView
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.imagesRecyclerView)
                if (recyclerView != null) {
                    missingId = R.id.textView9
                    // textView9 must exist but is not kept in the binding.
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.textView9) != null) {
                        val root = view as ConstraintLayout
                        binding = ProgressListBinding(root, progressBar, recyclerView)
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.itemList.layoutManager = GridLayoutManager(context, 3)
        binding.progressBar.visibility = View.VISIBLE

        // The MediaStore query runs off the main thread. If it throws, runCatching swallows the
        // error and an empty list is posted back, which hides the progress bar.
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                loadGalleryImages()
            }.onSuccess {
                activity?.runOnUiThread(GalleryAdapterRunnable(this@GalleryCoupleFragment, it))

            }.onFailure {
                activity?.runOnUiThread(GalleryAdapterRunnable(this@GalleryCoupleFragment, ArrayList()))
            }
        }

        // Both events are logged with empty bundles each time the view is created, whatever the
        // query's outcome.
        AnalyticsProvider.get().logEvent("C_G_E", Bundle())
        AnalyticsProvider.get().logEvent("GalleryCouple", Bundle())

    }

    // Halves the bitmap until it is no larger than 20 MB, then keeps it as the current bitmap
    fun scaleBitmap(sizeInMb: Double, bitmap: Bitmap) {
        try {
            // Each halving quarters the byte count. A 4000×3000 ARGB_8888 bitmap is about 45.8 MB,
            // and its 2000×1500 copy is about 11.4 MB, so that copy is kept. Odd sides lose a
            // pixel, so a width of 4001 becomes 2000.
            if (sizeInMb > 20.0) {
                val scaled: Bitmap? = try {
                    Bitmap.createScaledBitmap(bitmap, bitmap.width / 2, bitmap.height / 2, false)
                } catch (e: OutOfMemoryError) {
                    currentBitmap = bitmap
                    return
                }
                // A null result returns without touching currentBitmap, so it keeps its earlier
                // value.
                if (scaled == null) {
                    return
                }
                scaleBitmap(scaled.byteCount / 1024.0 / 1024.0, scaled)
            } else {
                currentBitmap = bitmap
            }
        } catch (e: OutOfMemoryError) {
            currentBitmap = bitmap
        }
    }

    private fun loadGalleryImages(): ArrayList<ImageItem>{
        val galleryImages = ArrayList<ImageItem>()

        // DISPLAY_NAME is requested, but only DATA, the file path, is read.
        val columns = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME)
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        // With no activity the cursor is null, and an empty list is returned.
        val cursor = activity?.contentResolver?.query(uri, columns, null, null, null)

        if (cursor != null) {
            val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            while (cursor.moveToNext()) {
                val path = cursor.getString(columnIndex)
                // Rows with a null or empty path are skipped. Each kept row stores the path and
                // its file URI string.
                if (path != "" && path != null) {
                    galleryImages.add(ImageItem(path, Uri.fromFile(File(path)).toString()))
                }
            }
        }
        // The query passes no sort order, so reversing gives the opposite of the provider's
        // default row order.
        galleryImages.reverse()
        cursor?.close()

        return galleryImages
    }

    companion object{
        const val DEFAULT_VALUE = 0
    }

}
