// Stand-in for Play Core's obfuscated extraction status reporter (com.google.android.play.core.assetpacks.n).
// Why: an obfuscated Play Core internal that no served package has. The asset-pack component only
// builds it; it keeps what it is built from.
package com.google.android.play.core.assetpacks;

import app.oblanex.PackStatesFactory;
import java.util.concurrent.Executor;

public final class n_2 {
    public final c_2 storage;
    public final PackStatesFactory states;
    public final Executor executor;

    public n_2(c_2 storage, PackStatesFactory states, Executor executor) {
        this.storage = storage;
        this.states = states;
        this.executor = executor;
    }
}
