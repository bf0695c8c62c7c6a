// Stand-in for Play Core's obfuscated pack-state updater (com.google.android.play.core.assetpacks.g).
// Why: an obfuscated Play Core internal that no served package has. The asset-pack component only
// builds it; it keeps what it is built from.
package com.google.android.play.core.assetpacks;

import app.oblanex.PendingPacks;
import internal.Lazy;

public final class g_2 {
    public final c_2 storage;
    public final PendingPacks pendingPacks;
    public final Lazy tasks;
    public final Lazy updates;

    public g_2(c_2 storage, PendingPacks pendingPacks, Lazy tasks, Lazy updates) {
        this.storage = storage;
        this.pendingPacks = pendingPacks;
        this.tasks = tasks;
        this.updates = updates;
    }
}
