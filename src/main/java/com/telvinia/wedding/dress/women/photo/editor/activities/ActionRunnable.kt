/*
 * Runs deferred work for four screens as a Runnable, with kind choosing the branch and target cast
 * to that screen's type. Depending on the branch, it hands a cropped image on to RemoveBgActivity
 * gated by a stored subscription flag, starts editor view setup on Dispatchers.IO, fits the
 * selected bitmap to the removal screen's layout and posts the result to the UI thread, or clears
 * the splash state.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import config.AppConfig
import base.BaseActivity
import listeners.UiTaskRunnable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timer.SplashTimer
import com.telvinia.wedding.dress.women.photo.editor.ads.showAdDialog

class ActionRunnable(private val target: BaseActivity<*>, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as CropImageActivityForSuit
                val intent = Intent(activity, RemoveBgActivity::class.java)
                intent.putExtra("from", activity.fromSource)

                // Pro status is the SUBSCRIPTION_PLAN_VALUE key in the preference file of the same
                // name; a missing key reads as false, so non-subscribers go through the ad dialog
                // with the prepared intent.
                val isProUser = activity.getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", Context.MODE_PRIVATE)
                    .getBoolean("SUBSCRIPTION_PLAN_VALUE", false)

                if (!isProUser) {
                    showAdDialog(activity, activity, intent)
                } else {
                    activity.startActivity(intent)
                    activity.finish()
                }

                // Runs on both paths, re-enabling the button that ActionClickListener kind 1
                // disabled.
                activity.binding.cropBtn.isEnabled = true
            }

            1 -> {
                val activity = target as EditorActivity
                CoroutineScope(Dispatchers.IO).launch {
                    activity.initDynamicView()
                }
            }

            2 -> {
                val activity = target as RemoveBgActivity
                runCatching {
                    val binding = activity.binding
                    var targetWidth = binding.layMain.width
                    var targetHeight = binding.layMain.height

                    val source = AppConfig.selectedBitmap

                    // Fit the bitmap into the view while keeping its aspect ratio; on failure keep the original
                    runCatching {
                        // A null source yields zero sizes, so the division below throws and
                        // getOrElse hands back null.
                        val bmWidth = source?.width ?: 0
                        val bmHeight = source?.height ?: 0

                        // The target starts as the view's size and shrinks on one axis to keep the
                        // bitmap's ratio, with integer division. Example: view 1080x1600, bitmap
                        // 2000x1000 gives scaledHeight 540, which fits, so 1080x540; view 1000x400
                        // with that bitmap gives 500, too tall, so width becomes 1000*400/500 =
                        // 800 for 800x400.
                        if (bmWidth >= bmHeight) {
                            val scaledHeight = bmHeight * targetWidth / bmWidth
                            if (scaledHeight > targetHeight) {
                                targetWidth = targetWidth * targetHeight / scaledHeight
                            } else {
                                targetHeight = scaledHeight
                            }
                        } else {
                            val scaledWidth = bmWidth * targetHeight / bmHeight
                            if (scaledWidth > targetWidth) {
                                targetHeight = targetHeight * targetWidth / scaledWidth
                            } else {
                                targetWidth = scaledWidth
                            }
                        }

                        // A zero-sized view, as before layout, makes createScaledBitmap throw,
                        // which also falls back to the unscaled source.
                        if (source != null) Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false) else null
                    }.getOrElse { source }
                }.onSuccess { bitmap ->
                    activity.currentBitmap = bitmap
                    // Reached only when the outer block completes; the bitmap may still be null,
                    // and UiTaskRunnable kind 3 is then posted to the main thread.
                    activity.runOnUiThread(UiTaskRunnable(activity, 3))
                }
            }

            else -> {
                val activity = target as SplashActivity
                AppConfig.splashShowing = false
                SplashTimer(AppConfig.splashDelay).start()
                // The first-launch flag is written with apply, which updates memory at once and
                // writes to disk asynchronously.
                activity.getSharedPreferences("IS_FIRST_TIME", Context.MODE_PRIVATE).edit().apply {
                    putBoolean("IS_FIRST_TIME", false)
                    apply()
                }
            }
        }
    }
}
