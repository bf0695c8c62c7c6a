// Stand-in for CGE's org.wysaid.view.ImageGLSurfaceView: the CGE filters run in a native GL
// renderer that is not served and could not run here. A plain View that keeps the picture, the
// filter config and the intensities it is given and hands the picture back as the result. Its
// "GL surface" counts as created once the view is attached to a window.
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

import org.wysaid.nativePort.CGENativeLibrary;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the picture, config and intensities it is given and draws nothing, unlike CGE's
 * ImageGLSurfaceView, which extends GLSurfaceView and renders the filtered picture with OpenGL;
 * here the surface-created callback fires when the view is first attached to a window, not when a
 * GL surface is made.
 */
public class ImageGLSurfaceView extends View {
    public enum DisplayMode {
        DISPLAY_ASPECT_FIT
    }

    /** Called once the view's surface exists. */
    public interface OnSurfaceCreatedCallback {
        void surfaceCreated();
    }

    /** Receives the filtered picture, or null when there is no picture. */
    public interface QueryResultBitmapCallback {
        void get(Bitmap bitmap);
    }

    /** Stands for the renderer's image handler: non-null once the surface exists. */
    private Object imageHandler;
    private OnSurfaceCreatedCallback surfaceCreatedCallback;
    private Bitmap imageBitmap;
    private String filterConfig;
    private float filterIntensity = 1f;
    private final Map<Integer, Float> filterIntensities = new LinkedHashMap<>();

    public ImageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (imageHandler == null) {
            imageHandler = new Object();
            OnSurfaceCreatedCallback callback = surfaceCreatedCallback;
            if (callback != null) {
                callback.surfaceCreated();
            }
        }
    }

    /** Null until the view has been attached to a window (its surface created). */
    public Object getImageHandler() {
        return imageHandler;
    }

    /**
     * Keeps the callback; it is called when the surface is created, or at once (posted to the
     * main looper) if it already is.
     */
    public void setSurfaceCreatedCallback(OnSurfaceCreatedCallback callback) {
        surfaceCreatedCallback = callback;
        if (callback != null && imageHandler != null) {
            post(callback::surfaceCreated);
        }
    }

    /** Nothing is drawn here, so the mode changes nothing. */
    public void setDisplayMode(DisplayMode displayMode) {
    }

    public void setImageBitmap(Bitmap bitmap) {
        imageBitmap = bitmap;
    }

    /** The picture last given to setImageBitmap, or null. */
    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    /**
     * Keeps the config, clears the per-index intensities of the previous one, and asks
     * CGENativeLibrary's load-image callback for the textures the config names.
     */
    public void setFilterWithConfig(String config) {
        filterConfig = config;
        filterIntensities.clear();
        CGENativeLibrary.loadTexturesForConfig(config);
    }

    /** The config last given to setFilterWithConfig, or null. */
    public String getFilterConfig() {
        return filterConfig;
    }

    public void setFilterIntensity(float intensity) {
        filterIntensity = intensity;
    }

    /** The intensity last given to setFilterIntensity (1 before any). */
    public float getFilterIntensity() {
        return filterIntensity;
    }

    /** Keeps the intensity of the config's filter at this index; shouldProcess changes nothing. */
    public void setFilterIntensityForIndex(float intensity, int index, boolean shouldProcess) {
        filterIntensities.put(index, intensity);
    }

    /** The intensities given to setFilterIntensityForIndex since the config was set, by index. */
    public Map<Integer, Float> getFilterIntensities() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(filterIntensities));
    }

    /** Hands the kept picture (null if none) to the callback, at once on the calling thread. */
    public void getResultBitmap(QueryResultBitmapCallback callback) {
        // CGE renders the filter and calls back from its GL thread with the filtered picture,
        // while this stub returns the unfiltered picture synchronously.
        callback.get(imageBitmap);
    }
}
