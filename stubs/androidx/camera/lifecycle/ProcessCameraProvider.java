// Stand-in for CameraX's androidx.camera.lifecycle.ProcessCameraProvider: the camera device is not
// available here (Robolectric has none). One provider per process, handed out through an already
// completed future; it answers that the phone has a back and a front camera and keeps what is
// bound to it.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<UseCase> boundUseCases = new ArrayList<>();
    private CameraSelector boundCameraSelector;

    private ProcessCameraProvider() {
    }

    /** The process's provider, in a future that is already complete. */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return new CompletedFuture<>(INSTANCE);
    }

    /** True for a selector of the back or the front lens, or of any lens: a phone has both. */
    public boolean hasCamera(CameraSelector cameraSelector) {
        // Answers from the facing alone, without looking for a device; CameraX checks the cameras
        // actually present.
        Integer lensFacing = cameraSelector.getLensFacing();
        return lensFacing == null
                || lensFacing == CameraSelector.LENS_FACING_BACK
                || lensFacing == CameraSelector.LENS_FACING_FRONT;
    }

    /** Keeps the selector and adds the use cases to the bound ones. */
    public void bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector,
            UseCase... useCases) {
        // The lifecycle owner is ignored and nothing is returned here, so nothing is unbound when
        // that lifecycle ends; CameraX returns the Camera and unbinds with the lifecycle.
        for (UseCase useCase : useCases) {
            if (useCase == null) {
                throw new IllegalArgumentException("A use case to bind is null");
            }
        }
        boundCameraSelector = cameraSelector;
        boundUseCases.addAll(Arrays.asList(useCases));
    }

    public void unbindAll() {
        boundUseCases.clear();
        boundCameraSelector = null;
    }

    /** The use cases bound since the last unbindAll. */
    public List<UseCase> getBoundUseCases() {
        return Collections.unmodifiableList(new ArrayList<>(boundUseCases));
    }

    /** The selector of the last bindToLifecycle since the last unbindAll, or null. */
    public CameraSelector getBoundCameraSelector() {
        return boundCameraSelector;
    }

    /** A future that holds its value from the start. */
    private static final class CompletedFuture<V> implements ListenableFuture<V> {
        private final V value;

        CompletedFuture(V value) {
            this.value = value;
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            executor.execute(listener);
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return true;
        }

        @Override
        public V get() {
            return value;
        }

        @Override
        public V get(long timeout, TimeUnit unit) {
            return value;
        }
    }
}
