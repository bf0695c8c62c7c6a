// Stand-in for Play Core's obfuscated extractor (com.google.android.play.core.assetpacks.h).
// Why: an obfuscated Play Core internal that no served package has. The asset-pack component only
// builds it; it keeps what it is built from.
package com.google.android.play.core.assetpacks;

import internal.Lazy;

public final class h_2 {
    public final j_2 sessions;
    public final Lazy states;
    public final g_2 updater;
    public final q_2 settings;
    public final l_2 bridge;
    public final m_2 slices;
    public final n_2 status;
    public final k_2 monitor;

    public h_2(j_2 sessions, Lazy states, g_2 updater, q_2 settings, l_2 bridge, m_2 slices, n_2 status, k_2 monitor) {
        this.sessions = sessions;
        this.states = states;
        this.updater = updater;
        this.settings = settings;
        this.bridge = bridge;
        this.slices = slices;
        this.status = status;
        this.monitor = monitor;
    }
}
