/*
 * Picks one of four constructions by the id fixed at construction. Each get() calls first.get()
 * again, and every id except 1 builds a new object.
 */
package app.oblanex;

import android.content.Context;

import com.google.android.play.core.assetpacks.c_2;
import com.google.android.play.core.assetpacks.l_2;

import java.io.File;

import internal.Provider;

/**
 * Builds, by id, one of the objects that take one provided value. 0: the packs directory of the
 * context; 1: the provided value itself, bound under another type; 2: the pack-file bridge of the
 * storage; 3: the version cache of the context.
 */
public final class SwitchingProvider implements Provider {
    public final Provider first;
    public final int id;

    public SwitchingProvider(Provider first, int id) {
        this.first = first;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                // For id 0, the result is a File named assetpacks directly under the context's
                // files directory; the directory is not created here.
                return new File(((Context) first.get()).getFilesDir(), "assetpacks");
            case 1:
                return first.get();
            case 2:
                return new l_2((c_2) first.get());
            case 3:
                return new PackageVersionCache((Context) first.get());
            // The constructor does not reject an unknown id; instead it throws AssertionError on
            // the first get().
            default:
                throw new AssertionError(id);
        }
    }
}
