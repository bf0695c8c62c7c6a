package androidx.camera.core.processing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;

import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.v_2;
import com.applovin.impl.mediation.debugger.ui.clicks.c_2;
import com.applovin.impl.sdk.utils.b;
import com.applovin.mediation.MaxDebuggerWaterfallKeywordsActivity;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import t4.r_2;

import z0.n_2;
import z0.s_2;

/**
 * Implements several callback interfaces. Each interface method uses the three stored objects its
 * own way, and only invoke looks at kind.
 */
public final class k_2 implements SurfaceRequest.TransformationInfoListener, p_2.a_2, b.a_2, h1.a_2.a_3, SuccessContinuation {
    public final int kind;
    public final Object second;
    public final Object third;
    public final Object first;

    public k_2(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * d.C runs before a.b, and both receive the same s_2 from second.
     */
    @Override
    public final Object execute() {
        ((e1.a_2) this.first).d.C((s_2) this.second, (n_2) this.third);
        ((e1.a_2) this.first).a.b((s_2) this.second, 1);
        return null;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 1:
                com.applovin.exoplayer2.a.a_2.l((com.applovin.exoplayer2.a.b.a_2) this.first, (v_2) this.second, (h_2) this.third, (com.applovin.exoplayer2.a.b) obj);
                return;
            // Every kind other than 1 takes this branch, including kinds created for the other
            // interfaces.
            default:
                com.applovin.exoplayer2.a.a_2.K((com.applovin.exoplayer2.a.b.a_2) this.first, (com.applovin.exoplayer2.h.j_2) this.second, (m_2) this.third, (com.applovin.exoplayer2.a.b) obj);
                return;
        }
    }

    @Override
    public final void onActivityCreated(Activity activity) {
        c_2.b((com.applovin.impl.mediation.debugger.b.a.a_2) this.first, (com.applovin.impl.mediation.debugger.ui.d.a_2) this.second, (com.applovin.impl.sdk.n_2) this.third, (MaxDebuggerWaterfallKeywordsActivity) activity);
    }

    @Override
    public final void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo transformationInfo) {
        SurfaceProcessorNode.a((SurfaceOutput) this.first, (SettableSurface) this.second, (SettableSurface) this.third, transformationInfo);
    }

    @Override
    public final Task then(Object obj) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.first;
        String scope = (String) this.second;
        com.google.firebase.messaging.a_2.a_3 cachedToken = (com.google.firebase.messaging.a_2.a_3) this.third;
        String token = (String) obj;
        Context context = firebaseMessaging.d;
        com.google.firebase.messaging.a_2 store;
        // The token store is created lazily under the class lock, so concurrent callers share one
        // instance.
        synchronized (FirebaseMessaging.class) {
            if (FirebaseMessaging.m == null) {
                FirebaseMessaging.m = new com.google.firebase.messaging.a_2(context);
            }
            store = FirebaseMessaging.m;
        }
        g3.e_2 app = firebaseMessaging.a;
        app.a();
        // The default app uses an empty prefix, so scope "*" gives the key "|T|*|*". Other apps
        // prepend d().
        String prefix = "[DEFAULT]".equals(app.b_3) ? "" : app.d();
        r_2 metadata = firebaseMessaging.j;
        String version;
        synchronized (metadata) {
            // The version is computed only while b is null, under the metadata lock.
            if (metadata.b == null) {
                metadata.d();
            }
            version = metadata.b;
        }
        synchronized (store) {
            String entry = com.google.firebase.messaging.a_2.a_3.a(token, System.currentTimeMillis(), version);
            // A null entry leaves the store unchanged, and the token is still returned.
            if (entry != null) {
                SharedPreferences.Editor editor = store.a.edit();
                editor.putString(prefix + "|T|" + scope + "|*", entry);
                editor.commit();
            }
        }
        // Only a token with no cached entry, or one that differs from the cache, is broadcast, and
        // only for the default app.
        if (cachedToken == null || !token.equals(cachedToken.a)) {
            g3.e_2 currentApp = firebaseMessaging.a;
            currentApp.a();
            if ("[DEFAULT]".equals(currentApp.b_3)) {
                // Level 3 is Log.DEBUG.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    currentApp.a();
                    Log.d("FirebaseMessaging", "Invoking onNewToken for app: " + currentApp.b_3);
                }
                Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
                intent.putExtra("token", token);
                new t4.k_2(firebaseMessaging.d).b(intent);
            }
        }
        // The task succeeds with the new token whether or not it was stored or broadcast.
        return Tasks.forResult(token);
    }
}
