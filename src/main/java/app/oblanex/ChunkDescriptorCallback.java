/*
 * A ManagerCallback with no fields or behavior of its own; it only passes the manager and the
 * source up to the base constructor.
 */
package app.oblanex;

import com.google.android.play.core.assetpacks.a_2;

import completion.CompletionSource;

/**
 * The answer channel of getChunkFileDescriptor.
 */
public final class ChunkDescriptorCallback extends ManagerCallback {
    public ChunkDescriptorCallback(a_2 manager, CompletionSource callback) {
        super(manager, callback);
    }
}
