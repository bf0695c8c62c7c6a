package androidx.camera.core.processing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.camera.core.ImageProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.FragmentTransitionImpl;

import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.h.q_2;
import com.applovin.exoplayer2.v_2;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.privacy.a.i_2;
import com.applovin.impl.sdk.a.b;
import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.utils.l_2;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.d2_2;
import com.inmobi.media.f2_2;
import com.inmobi.media.v1_2;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.vungle.ads.internal.load.b$a;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import x4.c_2;

/**
 * Runnable that dispatches on kind to one static callback. first, second and third are cast per
 * case, so a kind paired with the wrong argument types fails with ClassCastException only when
 * run.
 */
public final class d_2 implements Runnable {
    public final int kind;
    public final Object second;
    public final Object third;
    public final Object first;

    /**
     * kind comes last here, unlike the other dispatch classes in this package.
     */
    public d_2(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                InternalImageProcessor.a((ImageProcessor.Request) this.third, (InternalImageProcessor) this.first, (CallbackToFutureAdapter.Completer) this.second);
                return;
            case 1:
                DefaultSpecialEffectsController.e((FragmentTransitionImpl) this.first, (View) this.second, (Rect) this.third);
                return;
            case 2:
                com.applovin.exoplayer2.b.g_2.a_2.h((com.applovin.exoplayer2.b.g_2.a_2) this.first, (v_2) this.second, (h_2) this.third);
                return;
            case 3:
                q_2.a_2.c((q_2.a_2) this.first, (q_2) this.second, (m_2) this.third);
                return;
            case 4:
                MaxFullscreenAdImpl.d((MaxFullscreenAdImpl) this.first, (Activity) this.second, (com.applovin.impl.mediation.d_2.a_2) this.third);
                return;
            case 5:
                com.applovin.impl.mediation.g_2.m((com.applovin.impl.mediation.g_2) this.first, (String) this.second, (Runnable) this.third);
                return;
            case 6:
                com.applovin.impl.mediation.g_2.e((com.applovin.impl.mediation.g_2) this.first, (Runnable) this.second, (com.applovin.impl.mediation.b.a_2) this.third);
                return;
            case 7:
                i_2.c((i_2) this.first, (com.applovin.impl.privacy.a.e_2) this.second, (Activity) this.third);
                return;
            case 8:
                b.f((b) this.first, (View) this.second, (List) this.third);
                return;
            case 9:
                b.b((b) this.first, (String) this.second, (Runnable) this.third);
                return;
            case 10:
                l_2.c((String) this.first, (n_2) this.second, (ImageView) this.third);
                return;
            case 11:
                com.applovin.impl.sdk.utils.m_2.o((AppLovinAdRewardListener) this.first, (AppLovinAd) this.second, (Map) this.third);
                return;
            // Wraps second and third in another dispatch runnable and submits it to the executor
            // held in first's field a.
            case 12:
                ((p3.f_2) this.first).a.execute(new androidx.browser.trusted.f_2(18, (Runnable) this.second, (p3.g_2.b) this.third));
                return;
            case 13: {
                t4.i_2 service = (t4.i_2) this.first;
                Intent intent = (Intent) this.second;
                TaskCompletionSource source = (TaskCompletionSource) this.third;
                try {
                    // If c throws, the task is still completed with null by the finally block, and
                    // the exception then propagates out of run.
                    service.c(intent);
                } finally {
                    // The task completes even when handling the intent fails.
                    source.setResult(null);
                }
                return;
            }
            case 14:
                ((BiConsumer) this.first).accept((String) this.second, (c_2) this.third);
                return;
            case 15:
                com.inmobi.ads.controllers.e_2.x((com.inmobi.ads.controllers.a_2) this.first, (com.inmobi.ads.controllers.e_2) this.second, (InMobiAdRequestStatus) this.third);
                return;
            case 16:
                ((f2_2.b) null).a((d2_2) this.first, (Handler) this.second, (f2_2.b) this.third);
                return;
            case 17:
                v1_2.a((View) this.first, (Canvas) this.second, (CountDownLatch) this.third);
                return;
            case 18:
                ShowOperationState.d((ShowOperationState) this.first, (UnityAds.UnityAdsShowError) this.second, (String) this.third);
                return;
            case 19:
                b$a.a((com.vungle.ads.internal.network.e_2) this.first, (t6.h_2) this.second, (com.vungle.ads.internal.load.b) this.third);
                return;
            // Any kind outside 0 to 19 runs this branch.
            default:
                com.vungle.ads.internal.util.g_2.a((String) this.first, (com.vungle.ads.internal.util.g_2) this.second, (n7.l_2) this.third);
                return;
        }
    }
}
