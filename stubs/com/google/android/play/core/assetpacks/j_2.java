// Stand-in for Play Core's obfuscated extraction-session store (com.google.android.play.core.assetpacks.j):
// the state of each pack's extraction, keyed by pack name, read and changed under one lock.
// Why: an obfuscated Play Core internal that no served package has. Only the called members.
package com.google.android.play.core.assetpacks;

import app.oblanex.PackState;
import app.oblanex.PackStatesFactory;
import app.oblanex.PendingPacks;
import app.oblanex.ResultSource;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import internal.Logger;

public final class j_2 {
    public static final Logger g = new Logger("ExtractorSessionStoreView");

    public final c_2 a;
    public final PackStatesFactory b;
    public final PendingPacks c;
    public final Executor d;
    public final Map<String, PackState> e = new HashMap<>();

    public j_2(c_2 storage, PackStatesFactory states, PendingPacks pendingPacks, Executor executor) {
        this.a = storage;
        this.b = states;
        this.c = pendingPacks;
        this.d = executor;
    }

    /** Runs the work while holding the store's lock and gives its result. */
    public final synchronized Object a(ResultSource source) {
        return source.get();
    }
}
