/*
 * Runs one deferred call that takes two arguments, picked by an integer code across sixteen
 * branches. Each branch casts primaryArg and secondaryArg to the types its target method expects.
 * A mismatched pair therefore throws ClassCastException when run executes, not when the runnable
 * is built.
 */
package app.runner

import androidx.core.util.Consumer
import com.inmobi.ads.AdMetaInfo
import com.inmobi.media.mb
import com.inmobi.media.p5_2
import com.inmobi.media.t1_2
import com.inmobi.media.u1_2
import com.inmobi.media.x0_2
import com.inmobi.media.za_2
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.vungle.ads.VungleError
import com.vungle.ads.internal.VungleInitializer
import com.vungle.ads.k_2
import com.vungle.ads.q_2
import dispatch.SwitchRunnable
import java.util.concurrent.CountDownLatch

// Runs one of several deferred two-argument calls, chosen by code.
class DispatchRunnable(val code: Int, val primaryArg: Any?, val secondaryArg: Any?) : Runnable {
    override fun run() {
        // Any code outside 0 to 14, including a negative one, reaches the final branch.
        when (code) {
            0 -> com.inmobi.ads.controllers.d_2.y(primaryArg as com.inmobi.ads.controllers.d_2, secondaryArg as AdMetaInfo)
            1 -> com.inmobi.ads.controllers.e_2.r(primaryArg as com.inmobi.ads.controllers.e_2, secondaryArg as ByteArray)
            2 -> com.inmobi.ads.controllers.e_2.o(primaryArg as com.inmobi.ads.controllers.e_2, secondaryArg as com.inmobi.ads.banner.a_2)
            3 -> com.inmobi.ads.controllers.e_2.t(primaryArg as com.inmobi.ads.controllers.e_2, secondaryArg as Map<*, *>)
            4 -> com.inmobi.ads.controllers.e_2.n(primaryArg as com.inmobi.ads.controllers.e_2, secondaryArg as String)
            // secondaryArg is passed through without a cast, so this branch accepts any value,
            // including null.
            5 -> mb.a(primaryArg as mb, secondaryArg)
            6 -> p5_2.b(primaryArg as p5_2, secondaryArg as String)
            7 -> t1_2.a(primaryArg as t1_2, secondaryArg as u1_2)
            8 -> x0_2.b(primaryArg as com.inmobi.media.f_2, secondaryArg as String)
            9 -> za_2.b(primaryArg as String, secondaryArg as Map<*, *>)
            10 -> {
                val runnable = primaryArg as Runnable
                val latch = secondaryArg as CountDownLatch
                // The wrapped runnable runs to completion before SwitchRunnable receives the
                // latch. If it throws, the latch step is never reached.
                runnable.run()
                SwitchRunnable(latch, 2).run()
            }
            11 -> ShowOperationState.b(primaryArg as ShowOperationState, secondaryArg as String)
            12 -> k_2.a.a(primaryArg as k_2, secondaryArg as VungleError)
            13 -> {
                val initializer = primaryArg as VungleInitializer
                // The argument order is swapped here: the second argument is passed first and the
                // initializer last.
                VungleInitializer.b(secondaryArg as q_2, initializer)
            }
            14 -> com.vungle.ads.internal.network.f_2.a(primaryArg as com.vungle.ads.internal.network.f_2, secondaryArg as String)
            else -> com.vungle.ads.internal.platform.a_2.a(primaryArg as com.vungle.ads.internal.platform.a_2, secondaryArg as Consumer<*>)
        }
    }
}
