/*
 * Forwards a visibility change for the given inset types to a builder.
 */
package androidx.camera.core.impl.utils;

import android.view.WindowInsets;

public final class b {
    public static void setInsetsVisible(WindowInsets.Builder builder, int types, boolean visible) {
        builder.setVisible(types, visible);
    }
}
