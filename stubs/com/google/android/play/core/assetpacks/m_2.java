// Stand-in for Play Core's obfuscated slice extraction queue (com.google.android.play.core.assetpacks.m).
// Why: an obfuscated Play Core internal that no served package has. The asset-pack component only
// builds it; it keeps what it is built from.
package com.google.android.play.core.assetpacks;

import app.oblanex.PackStatesFactory;
import app.oblanex.PendingPacks;
import java.util.concurrent.Executor;

public final class m_2 {
    public final c_2 storage;
    public final PackStatesFactory states;
    public final j_2 sessions;
    public final Executor executor;
    public final PendingPacks pendingPacks;

    public m_2(c_2 storage, PackStatesFactory states, j_2 sessions, Executor executor, PendingPacks pendingPacks) {
        this.storage = storage;
        this.states = states;
        this.sessions = sessions;
        this.executor = executor;
        this.pendingPacks = pendingPacks;
    }
}
