package androidx.camera.core.processing;

/**
 * Kind 0 runs the SettableSurface callback; any other kind runs the SurfaceProcessorNode one.
 */
public final class f_2 implements Runnable {
    public final int kind;
    public final Object first;

    public f_2(Object first, int kind) {
        this.kind = kind;
        this.first = first;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SettableSurface.c((SettableSurface) this.first);
                return;
            default:
                SurfaceProcessorNode.b((SurfaceProcessorNode) this.first);
                return;
        }
    }
}
