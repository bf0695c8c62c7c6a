// Stand-in for CGE's org.wysaid.nativePort.CGENativeLibrary: the CGE filters run in a native GL
// renderer that is not served and could not run here. It keeps the load-image callback and, when a
// filter config is applied, asks that callback for the texture pictures the config names.
package org.wysaid.nativePort;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class CGENativeLibrary {
    /** File endings that mark a word of a filter config as the name of a texture picture. */
    private static final String[] TEXTURE_ENDINGS = {".png", ".jpg", ".jpeg", ".webp", ".bmp"};

    private static LoadImageCallback loadImageCallback;
    private static Object loadImageCallbackArg;

    private CGENativeLibrary() {
    }

    /** Answers the renderer's requests for pictures by name. */
    public interface LoadImageCallback {
        /** The picture with this name, or null when there is none. */
        Bitmap loadImage(String name, Object arg);

        /** The renderer is done with a picture loadImage gave it. */
        void loadImageOK(Bitmap bmp, Object arg);
    }

    /** Keeps the callback (null drops it) and the argument handed back on every call. */
    public static void setLoadImageCallback(LoadImageCallback callback, Object arg) {
        loadImageCallback = callback;
        loadImageCallbackArg = arg;
    }

    /** The kept callback, or null. */
    public static LoadImageCallback getLoadImageCallback() {
        return loadImageCallback;
    }

    /**
     * Asks the kept callback for each texture the config names (each whitespace-separated word
     * ending like an image file), handing every picture it gives back through loadImageOK.
     * Answers the names it got a picture for; nothing without a callback or a config.
     */
    public static List<String> loadTexturesForConfig(String config) {
        List<String> loaded = new ArrayList<>();
        LoadImageCallback callback = loadImageCallback;
        if (callback == null || config == null) {
            return loaded;
        }
        Object arg = loadImageCallbackArg;
        for (String word : config.trim().split("\\s+")) {
            if (!namesTexture(word)) {
                continue;
            }
            Bitmap picture = callback.loadImage(word, arg);
            if (picture != null) {
                loaded.add(word);
                callback.loadImageOK(picture, arg);
            }
        }
        return Collections.unmodifiableList(loaded);
    }

    /**
     * Runs the config over the picture at this intensity. As a renderer that can't run here, it asks
     * for the config's textures and hands the picture back, as the view stand-in does.
     */
    public static Bitmap filterImage_MultipleEffects(Bitmap bitmap, String config, float intensity) {
        loadTexturesForConfig(config);
        // This hands back the same Bitmap unfiltered and ignores intensity. The CGE native call
        // instead returns the picture with the filter applied at that intensity.
        return bitmap;
    }

    private static boolean namesTexture(String word) {
        String lower = word.toLowerCase(Locale.ROOT);
        for (String ending : TEXTURE_ENDINGS) {
            if (lower.length() > ending.length() && lower.endsWith(ending)) {
                return true;
            }
        }
        return false;
    }
}
