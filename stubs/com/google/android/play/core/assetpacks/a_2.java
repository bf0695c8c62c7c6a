// Stand-in for Play Core's obfuscated asset-pack service client (com.google.android.play.core.assetpacks.a):
// the app's package name and the two connections to the store's asset module service.
// Why: an obfuscated Play Core internal that no served package has. Only the called members; no store
// service is bound here, so a connection's service stays null.
package com.google.android.play.core.assetpacks;

import android.os.Bundle;

import internal.AssetModuleService;
import internal.Logger;

public final class a_2 {
    public static final Logger f = new Logger("AssetPackServiceImpl");

    public final String a;
    public final Connection c = new Connection();
    public final Connection d = new Connection();

    public a_2(String packageName) {
        this.a = packageName;
    }

    /** The client options sent with every call. */
    public static Bundle g() {
        return new Bundle();
    }

    /** A connection to the service; k is the bound service. */
    public static final class Connection {
        public AssetModuleService k;
    }
}
