/*
 * Turns a picked image path into a full-size decoded bitmap and opens the matching crop screen.
 * invoke shows a LoadingDialog, then on an IO coroutine builds a Glide bitmap request for the file
 * at its original size with ARGB_8888 decoding. When the bitmap is ready, it is stored on the
 * GalleryActivity and scaled by storeScaledBitmap on another IO coroutine. Only after that, on the
 * main thread, the dialog is dismissed, the result is copied to AppConfig.selectedBitmap, and
 * CropImageActivityForSuit or CropImageActivity is started, depending on the gallery's
 * "galleryPicValue" extra.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import config.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.ActivityTaskRunnable
import java.io.File
import ads.LoadingDialog

/**
 * Implements the (String) -> Unit function type, so it can be passed wherever a path callback is
 * expected. It keeps a direct reference to the gallery activity.
 */
class GalleryPathHandler(
    private val activity: GalleryActivity,
) : (String) -> Unit {
    override fun invoke(path: String) {
        // Nothing is shown or loaded once the activity is finishing, because a dialog cannot be
        // attached to a window that is going away.
        if (!activity.isFinishing) {
            val dialog = LoadingDialog(activity)
            dialog.show()
            runCatching {
                CoroutineScope(Dispatchers.IO)
                    .launch {
                        val requestBuilder =
                            Glide
                                .with(activity)
                                .asBitmap()
                                .load(Uri.fromFile(File(path)))

                        // Decode as ARGB_8888 at the original size.
                        val requestOptionsRGBA =
                            RequestOptions()
                                .set(
                                    Downsampler.DECODE_FORMAT,
                                    DecodeFormat.PREFER_ARGB_8888,
                                )

                        // The same ARGB_8888 preference is set for GIF decoding, so animated files
                        // also decode to full-colour bitmaps.
                        val requestOptionsARGB =
                            requestOptionsRGBA.set(
                                GifOptions.DECODE_FORMAT,
                                DecodeFormat.PREFER_ARGB_8888,
                            )

                        // SIZE_ORIGINAL in both dimensions stops Glide from downsampling to a view
                        // size, so memory is bounded only by storeScaledBitmap afterwards; a
                        // 4000x3000 photo decodes to 48,000,000 bytes.
                        val finalRequestBuilder =
                            requestBuilder
                                .apply(
                                    requestOptionsARGB
                                        .override(
                                            Target.SIZE_ORIGINAL,
                                            Target.SIZE_ORIGINAL,
                                        ),
                                )
                        finalRequestBuilder.into(
                            object : CustomTarget<Bitmap>() {
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                    // This is set first so the activity holds the unscaled bitmap
                                    // if storeScaledBitmap returns without assigning a result.
                                    activity.selectedBitmap = resource
                                    CoroutineScope(Dispatchers.IO)
                                        .launch {
                                            // byteCount is in bytes, so two divisions by 1024 give
                                            // megabytes, the unit storeScaledBitmap compares with
                                            // 20; for example, 48,000,000 bytes gives about 45.8.
                                            val sizeInMB = resource.byteCount / 1024.0 / 1024.0
                                            activity.storeScaledBitmap(sizeInMB, resource)
                                            // withContext runs only after storeScaledBitmap
                                            // returns, so the selectedBitmap read below is the
                                            // final scaled bitmap.
                                            withContext(Dispatchers.Main) {
                                                // Any exception in this block, for example from
                                                // dismissing the dialog, is swallowed, and the
                                                // remaining steps, including navigation, are
                                                // skipped.
                                                runCatching {
                                                    dialog.dismiss()
                                                    AppConfig.selectedBitmap = activity.selectedBitmap
                                                    // The flag is read from the intent that launched the
                                                    // gallery, with false as the default.
                                                    if (activity.intent
                                                            .getBooleanExtra(
                                                                "galleryPicValue",
                                                                false,
                                                            )
                                                    ) {
                                                        val intent =
                                                            Intent(
                                                                activity,
                                                                CropImageActivityForSuit::class.java,
                                                            )
                                                        // This branch runs only when galleryPicValue is
                                                        // true, so mainGalleryValueBg is always true here.
                                                        intent.putExtra(
                                                            "mainGalleryValueBg",
                                                            activity.intent.getBooleanExtra(
                                                                "galleryPicValue",
                                                                false,
                                                            ),
                                                        )
                                                        // fromSource can be the text "null" when the gallery
                                                        // was started without a "from" extra.
                                                        intent.putExtra(
                                                            "from",
                                                            activity.fromSource,
                                                        )
                                                        activity.startActivity(intent)
                                                    } else {
                                                        val intent =
                                                            Intent(
                                                                activity,
                                                                CropImageActivity::class.java,
                                                            )
                                                        // In this branch getBooleanExtra returned false, so
                                                        // false is always forwarded.
                                                        intent.putExtra(
                                                            "galleryPicValue",
                                                            activity.intent.getBooleanExtra(
                                                                "galleryPicValue",
                                                                false,
                                                            ),
                                                        )
                                                        activity.startActivity(intent)
                                                    }
                                                }
                                            }
                                        }
                                }

                                // Nothing is released here; the bitmap stays referenced from the
                                // activity and from AppConfig.
                                override fun onLoadCleared(placeholder: Drawable?) {
                                }

                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                    // After a failed load, no crop screen is started and
                                    // selectedBitmap keeps whatever value it had before.
                                    activity.runOnUiThread(ActivityTaskRunnable(2, activity, dialog))
                                }
                            },
                        )
                    }
            }
        }
    }
}
