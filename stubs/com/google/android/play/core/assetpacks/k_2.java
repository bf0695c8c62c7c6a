// Stand-in for Play Core's obfuscated pack-state monitor (com.google.android.play.core.assetpacks.k).
// Why: an obfuscated Play Core internal that no served package has. The asset-pack component only
// builds it; it keeps what it is built from.
package com.google.android.play.core.assetpacks;

import app.oblanex.PackStatesFactory;

public final class k_2 {
    public final j_2 sessions;
    public final c_2 storage;
    public final PackStatesFactory states;

    public k_2(j_2 sessions, c_2 storage, PackStatesFactory states) {
        this.sessions = sessions;
        this.storage = storage;
        this.states = states;
    }
}
