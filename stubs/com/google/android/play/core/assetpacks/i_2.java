// Stand-in for Play Core's obfuscated asset-pack error base class (com.google.android.play.core.assetpacks.i).
// Why: an obfuscated Play Core internal that no served package has. Only the constructor the project's
// AssetPack*Error classes call; it keeps what it is given.
package com.google.android.play.core.assetpacks;

public abstract class i_2 {
    public final int code;
    public final String packName;

    public i_2(int code, String packName) {
        this.code = code;
        this.packName = packName;
    }
}
