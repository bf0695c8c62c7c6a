package com.telvinia.wedding.dress.women.photo.editor.activities

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import com.bumptech.glide.load.DecodeFormat
import config.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.ActivityTaskRunnable
import utils.LoadingDialog

/**
 * Handles a picked image path. It loads the full bitmap, caps it via storeScaledBitmap, and opens
 * a crop screen.
 */
class GalleryPathHandler(
    private val activity: GalleryActivity,
) : Function1<String, Unit> {
    override fun invoke(path: String) {
        // Skips a finishing activity so no dialog is attached to a window that is going away.
        if (!activity.isFinishing) {
            val dialog = LoadingDialog(activity)
            dialog.content.prepare()
            dialog.show()
            // This only guards launching the coroutine. Exceptions thrown inside the coroutine are
            // not caught by it.
            runCatching {
                CoroutineScope(Dispatchers.IO)
                    .launch {
                        val requestBuilder =
                            com.bumptech.glide
                                .b
                                .e(activity)
                                .i()
                                .B(Uri.parse(path))

                        // Decode as ARGB_8888 at the original size.
                        val requestOptionsRGBA =
                            (n0.e_2().g() as n0.e_2)
                                .o(
                                    com.bumptech.glide.load.resource.bitmap.a_2.f,
                                    DecodeFormat.PREFER_ARGB_8888,
                                )

                        val requestOptionsARGB =
                            requestOptionsRGBA.o(
                                j0.i_2.a,
                                DecodeFormat.PREFER_ARGB_8888,
                            ) as n0.e_2

                        val finalRequestBuilder =
                            requestBuilder
                                .w(
                                    requestOptionsARGB
                                        .k(
                                            Int.MIN_VALUE,
                                            Int.MIN_VALUE,
                                        ),
                                )
                        finalRequestBuilder.A(
                            object : o0.c_2<Bitmap>() {
                                override fun b(resource: Bitmap) {
                                    // Set before scaling so a bitmap is already in place if
                                    // storeScaledBitmap returns early.
                                    activity.selectedBitmap = resource
                                    // Scaling may allocate large bitmaps, so it stays off the main
                                    // thread.
                                    CoroutineScope(Dispatchers.IO)
                                        .launch {
                                            // Example: 3000x2000 ARGB_8888 is 24,000,000 bytes,
                                            // about 22.9 MB. That is above 20, so it is halved to
                                            // 1500x1000, about 5.7 MB.
                                            val sizeInMB = resource.byteCount / 1024.0 / 1024.0
                                            activity.storeScaledBitmap(sizeInMB, resource)
                                            // The dialog and activity start must run on the main
                                            // thread. Failures here are swallowed by runCatching.
                                            withContext(Dispatchers.Main) {
                                                runCatching {
                                                    dialog.dismiss()
                                                    // Passed through a shared field because Intent
                                                    // extras cannot carry a bitmap this large across the
                                                    // Binder limit.
                                                    AppConfig.selectedBitmap = activity.selectedBitmap
                                                    // The caller's "galleryPicValue" flag chooses
                                                    // between the two crop screens.
                                                    if (activity.intent
                                                            .getBooleanExtra(
                                                                "galleryPicValue",
                                                                false,
                                                            )
                                                    ) {
                                                        val intent1 =
                                                            Intent(
                                                                activity,
                                                                CropImageActivityForSuit::class.java,
                                                            )
                                                        intent1.putExtra(
                                                            "mainGalleryValueBg",
                                                            intent1.getBooleanExtra(
                                                                "galleryPicValue",
                                                                false,
                                                            ),
                                                        )
                                                        // Forwards the original "from" value so the next
                                                        // screen knows its entry point.
                                                        intent1.putExtra(
                                                            "from",
                                                            activity.fromSource,
                                                        )
                                                        activity.startActivity(intent1)
                                                    } else {
                                                        val intent =
                                                            Intent(
                                                                activity,
                                                                CropImageActivity::class.java,
                                                            )
                                                        intent.putExtra(
                                                            "galleryPicValue",
                                                            intent.getBooleanExtra(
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

                                override fun f(placeholder: Drawable?) {
                                }

                                override fun h(errorDrawable: Drawable?) {
                                    // Posted to the UI thread because the dialog belongs to it.
                                    activity.runOnUiThread(ActivityTaskRunnable(2, activity, dialog))
                                }
                            },
                            finalRequestBuilder,
                        )
                    }
            }
        }
    }
}
