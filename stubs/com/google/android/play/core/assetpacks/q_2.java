// Stand-in for Play Core's obfuscated pack-settings reader (com.google.android.play.core.assetpacks.q).
// Why: an obfuscated Play Core internal that no served package has. The asset-pack component only
// builds it; it keeps what it is built from.
package com.google.android.play.core.assetpacks;

public final class q_2 {
    public final c_2 storage;

    public q_2(c_2 storage) {
        this.storage = storage;
    }
}
