/*
 * Runs one of several fixed actions on a single target object. The action is picked by the integer
 * code given at construction, so one Runnable class stands in for many small tasks.
 */
package dispatch

import com.inmobi.media.y7_2
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.inmobi.unifiedId.InMobiUnifiedIdService
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.banners.view.ScarBannerContainer
import com.vungle.ads.NativeAd
import java.util.concurrent.CountDownLatch

/**
 * The target is cast to the type the chosen code expects, so a mismatched pair throws
 * ClassCastException when it runs, not when it is built.
 */
class SwitchRunnable(private val target : Any,
                             private val kind: Int) : Runnable {
    override fun run() {
        // Codes 0 to 6 each map to one action; any other value, negative ones included, falls to
        // the last branch.
        when (kind) {
            0 -> y7_2.A(target as y7_2)
            1 -> InMobiUnifiedIdService.b(target as InMobiUnifiedIdInterface)
            // Releases one count, so threads waiting on the latch proceed once it reaches zero.
            2 -> (target as CountDownLatch).countDown()
            3 -> TestSuiteActivity.d(target as TestSuiteActivity)
            4 -> LoadOperationState.a(target as LoadOperationState)
            5 -> ScarBannerContainer.a(target as ScarBannerContainer)
            6 -> (target as IUnityAdsInitializationListener).onInitializationComplete()
            else -> NativeAd.b.d(target as NativeAd)
        }
    }
}
