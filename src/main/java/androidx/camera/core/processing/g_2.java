package androidx.camera.core.processing;

import android.content.SharedPreferences;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.customview.widget.ViewDragHelper;
import androidx.lifecycle.ComputableLiveData;

import com.applovin.exoplayer2.m.a.i_2;
import com.applovin.impl.a.a.b.a.b;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.q_2;
import com.applovin.impl.sdk.utils.u_2;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.firebase.messaging.FirebaseMessaging;
import com.inmobi.ads.InMobiAudio;
import com.inmobi.ads.controllers.a_2$f;

/**
 * Single-argument runnable. kind picks the callback and first is cast to that case's type, so the
 * two must match.
 */
public final class g_2 implements Runnable {
    public final int kind;
    public final Object first;

    public g_2(Object first, int kind) {
        this.kind = kind;
        this.first = first;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SettableSurface.d((DeferrableSurface) this.first);
                return;
            case 1:
                Carousel.a((Carousel) this.first);
                return;
            case 2:
                ContentLoadingProgressBar.a((ContentLoadingProgressBar) this.first);
                return;
            case 3:
                ComputableLiveData.b((ComputableLiveData) this.first);
                return;
            case 4:
                i_2.a((i_2) this.first);
                return;
            case 5:
                com.applovin.exoplayer2.ui.d_2.a((com.applovin.exoplayer2.ui.d_2) this.first);
                return;
            case 6:
                ((com.applovin.exoplayer2.ui.f_2) this.first).nt();
                return;
            case 7:
                com.applovin.impl.a.a.a_2.d((com.applovin.impl.a.a.a_2) this.first);
                return;
            case 8:
                ((b) this.first).notifyDataSetChanged();
                return;
            case 9:
                MaxFullscreenAdImpl.j((MaxFullscreenAdImpl) this.first);
                return;
            case 10:
                ((com.applovin.impl.mediation.debugger.ui.b.b) this.first).notifyDataSetChanged();
                return;
            case 11:
                com.applovin.impl.sdk.a.f_2.a((com.applovin.impl.sdk.a.f_2) this.first);
                return;
            case 12:
                com.applovin.impl.sdk.b.b.a((com.applovin.impl.sdk.b.b) this.first);
                return;
            // commit writes synchronously on the calling thread, unlike apply.
            case 13:
                ((SharedPreferences.Editor) this.first).commit();
                return;
            case 14:
                com.applovin.impl.sdk.e.f_2.a((com.applovin.impl.sdk.e.f_2) this.first);
                return;
            case 15:
                com.applovin.impl.sdk.g_2.k((com.applovin.impl.sdk.g_2) this.first);
                return;
            case 16:
                com.applovin.impl.sdk.j_2.g((com.applovin.impl.sdk.j_2) this.first);
                return;
            case 17:
                ((com.applovin.impl.adview.d_2) this.first).stopLoading();
                return;
            case 18:
                com.applovin.impl.sdk.network.f_2.e((com.applovin.impl.sdk.network.f_2) this.first);
                return;
            case 19:
                q_2.i((q_2) this.first);
                return;
            case 20:
                u_2.h((u_2.a_2) this.first);
                return;
            case 22: {
                SideSheetBehavior.b bVar = (SideSheetBehavior.b) this.first;
                bVar.b = false;
                SideSheetBehavior sideSheetBehavior = bVar.this$0;
                ViewDragHelper viewDragHelper = sideSheetBehavior.i;
                // While the drag helper keeps settling, bVar.a is called again with its stored
                // value. Once the helper is missing or has stopped, only state h == 2 calls b; any
                // other state ends here.
                if (viewDragHelper == null || !viewDragHelper.continueSettling(true)) {
                    if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.b(bVar.a);
                        return;
                    }
                    return;
                }
                bVar.a(bVar.a);
                return;
            }
            case 23:
                ((m2.d_2) this.first).t(true);
                return;
            case 24: {
                m2.j_2 delegate = (m2.j_2) this.first;
                // The popup state is read once, so the same value is passed to t and stored in m.
                boolean isPopupShowing = delegate.h.isPopupShowing();
                delegate.t(isPopupShowing);
                delegate.m = isPopupShowing;
                return;
            }
            case 25:
                ((o4.d_2) this.first).a(false);
                return;
            case 26: {
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.first;
                FirebaseMessaging.a_2 settings = firebaseMessaging.g;
                boolean autoInitEnabled = false;
                // An explicit value in c wins. Only when c is null does the app-level setting
                // decide. The lock covers the read, but d runs outside it.
                synchronized (settings) {
                    settings.a();
                    Boolean bool = settings.c;
                    if (bool != null) {
                        autoInitEnabled = bool.booleanValue();
                    } else {
                        autoInitEnabled = settings.this$0.a.h();
                    }
                }
                // Nothing happens when auto-init is off.
                if (autoInitEnabled) {
                    firebaseMessaging.d();
                    return;
                }
                return;
            }
            case 27:
                InMobiAudio.a((InMobiAudio) this.first);
                return;
            case 28:
                a_2$f.a((com.inmobi.ads.controllers.a_2) this.first);
                return;
            // Kind 21 and any kind above 28 land here, because no case names them.
            default:
                com.inmobi.ads.controllers.b.a((com.inmobi.ads.controllers.b) this.first);
                return;
        }
    }
}
