package androidx.camera.core.processing;

import android.util.Size;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * One resolver class serves two call sites; kind selects which static helper receives the
 * completer.
 */
public final class a_2 implements CallbackToFutureAdapter.Resolver {
    public final int kind;
    public final Object second;
    public final Object third;

    public a_2(int kind, Object receiver, Object argument) {
        this.kind = kind;
        // The receiver is stored in third and the argument in second, matching the casts in
        // attachCompleter.
        this.third = receiver;
        this.second = argument;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.kind) {
            case 0:
                return DefaultSurfaceProcessor.b((DefaultSurfaceProcessor) this.third, (ShaderProvider) this.second, completer);
            default:
                return SettableSurface.f((SettableSurface) this.third, (Size) this.second, completer);
        }
    }
}
