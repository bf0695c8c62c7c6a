package androidx.camera.core.processing;

import androidx.camera.core.SurfaceRequest;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Kind 0 calls the SurfaceOutputImpl helper with the reference; any other kind passes the surface
 * request to SurfaceProcessorWithExecutor.
 */
public final class j_2 implements Runnable {
    public final int kind;
    public final Object second;
    public final Object first;

    public j_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SurfaceOutputImpl.a((SurfaceOutputImpl) this.first, (AtomicReference) this.second);
                return;
            default:
                SurfaceProcessorWithExecutor.a((SurfaceProcessorWithExecutor) this.first, (SurfaceRequest) this.second);
                return;
        }
    }
}
