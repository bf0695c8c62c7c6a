/*
 * Runs one deferred call picked by an integer code, so a single Runnable class can carry many
 * small tasks. Whoever creates it pairs a code with a target, and the target's runtime type must
 * match the cast in that branch, or run throws ClassCastException. Most branches pass the target
 * to a static or companion method of an ad SDK class. Branch 17 scales the selected bitmap to fit
 * the editor panel, stores it on the fragment, and posts a follow-up to the UI thread.
 */
package app.runner

import android.graphics.Bitmap
import callbacks.Callback
import com.inmobi.media.b0_2
import com.inmobi.media.d8_2
import com.inmobi.media.gc
import com.inmobi.media.ic
import com.inmobi.media.jb
import com.inmobi.media.k0_2
import com.inmobi.media.n5_2
import com.inmobi.media.oc
import com.inmobi.media.q6_2
import com.inmobi.media.v6_2
import com.inmobi.media.w9_2
import com.inmobi.unifiedId.InMobiUnifiedIdService
import com.inmobi.unifiedId.InMobiUserDataModel
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.operation.load.LoadModuleDecoratorTimeout
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.banners.BannerView
import com.telvinia.wedding.dress.women.photo.editor.activities.coupleEditing.BgRemoveFragment
import com.telvinia.wedding.dress.women.photo.editor.activities.coupleEditing.BgRemoveRunnable
import com.vungle.ads.BaseAd
import com.vungle.ads.k_2
import config.AppConfig
import tasks.DeferredTask

// Runs one of several deferred calls on target, chosen by code.
class CallbackRunnable(val target: Any?, val code: Int) : Runnable {
    override fun run() {
        // Codes 0 through 19 each have their own branch, and any other value, including a negative
        // one, is treated as a DeferredTask.
        when (code) {
            0 -> com.inmobi.ads.controllers.d_2.C(target as com.inmobi.ads.controllers.d_2)
            1 -> b0_2.a(target as Callback<*>)
            2 -> d8_2.a(target as d8_2)
            3 -> gc.a(target as gc)
            4 -> jb.a(target as Map<*, *>)
            5 -> k0_2.c.a(target as k0_2)
            6 -> n5_2.e(target as n5_2)
            7 -> oc.a(target as oc)
            8 -> q6_2.d(target as q6_2)
            9 -> v6_2.a(target as ic)
            10 -> w9_2.b(target as w9_2)
            11 -> InMobiUnifiedIdService.a(target as InMobiUserDataModel)
            12 -> com.ironsource.mediationsdk.testSuite.a_2.b(target as com.ironsource.mediationsdk.testSuite.a_2)
            13 -> com.ironsource.mediationsdk.testSuite.e.b.c(target as com.ironsource.mediationsdk.testSuite.c.a_2)
            14 -> BiddingBaseManager.a(target as BiddingBaseManager)
            15 -> LoadModuleDecoratorTimeout.a(target as LoadOperationState)
            16 -> BannerView.a(target as BannerView)
            17 -> {
                val fragment = target as BgRemoveFragment
                // The outer runCatching only guards reading the panel size and the bitmap. If that
                // throws, onSuccess is skipped and currentBitmap is left unchanged.
                runCatching {
                    var width = fragment.binding.layMain.width
                    var height = fragment.binding.layMain.height
                    val original = AppConfig.selectedBitmap
                    // Fit the source bitmap into the panel keeping its aspect ratio; keep it unscaled on failure.
                    runCatching {
                        // A null bitmap gives 0 by 0, so the division below throws
                        // ArithmeticException, and the fallback then returns the null original.
                        val originalWidth = original?.width ?: 0
                        val originalHeight = original?.height ?: 0
                        // Landscape or square images fill the panel width first and portrait
                        // images fill the height first; the other side shrinks if it overflows,
                        // with integer division truncating. Example: a 600x400 panel and a
                        // 1000x1000 image give scaledHeight 600, which exceeds 400, so width
                        // becomes 600*400/600 = 400 and the result is 400x400.
                        if (originalWidth >= originalHeight) {
                            val scaledHeight = originalHeight * width / originalWidth
                            if (scaledHeight > height) {
                                width = width * height / scaledHeight
                            } else {
                                height = scaledHeight
                            }
                        } else {
                            val scaledWidth = originalWidth * height / originalHeight
                            if (scaledWidth > width) {
                                height = height * width / scaledWidth
                            } else {
                                width = scaledWidth
                            }
                        }
                        // createScaledBitmap throws for a zero or negative size, such as a panel
                        // that has not been laid out yet, and that also lands in the fallback to
                        // the unscaled original.
                        original?.let { Bitmap.createScaledBitmap(it, width, height, false) }
                    }.getOrElse { original }
                }.onSuccess { bitmap ->
                    fragment.currentBitmap = bitmap
                    // currentBitmap is assigned even when the fragment has no activity; in that
                    // case only the UI-thread follow-up is skipped.
                    val activity = fragment.activity
                    if (activity != null) {
                        activity.runOnUiThread(BgRemoveRunnable(fragment, activity, 1))
                    }
                }
            }
            18 -> BaseAd.a(target as BaseAd)
            19 -> k_2.a.f(target as k_2)
            else -> DeferredTask.execute(target as DeferredTask)
        }
    }
}
