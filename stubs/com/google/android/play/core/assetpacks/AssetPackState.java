// Stand-in for Play Core's AssetPackState: the state of one asset pack.
// Why: the app's Play Core use is stood in for (see ../appupdate); asset packs are never downloaded
// here. The six accessors that the project's AssetPackStateSnapshot implements.
package com.google.android.play.core.assetpacks;

public abstract class AssetPackState {
    public abstract String name();

    public abstract int status();

    public abstract int errorCode();

    public abstract long bytesDownloaded();

    public abstract long totalBytesToDownload();

    public abstract int transferProgressPercentage();
}
