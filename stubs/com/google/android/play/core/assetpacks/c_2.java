// Stand-in for Play Core's obfuscated asset-pack storage (com.google.android.play.core.assetpacks.c):
// the packs directory, laid out as <packs>/<pack name>/<app version>/<pack version>.
// Why: an obfuscated Play Core internal that no served package has. Only the called members.
package com.google.android.play.core.assetpacks;

import android.content.Context;

import app.oblanex.AssetPackLocation;
import app.oblanex.PackFileNameFilter;
import app.oblanex.PackageVersionCache;

import java.io.File;
import java.io.IOException;

import internal.Logger;

public final class c_2 {
    public static final Logger c = new Logger("AssetPackStorage");

    private final Context context;
    public final PackageVersionCache b;

    public c_2(Context context, PackageVersionCache versionCache) {
        this.context = context;
        this.b = versionCache;
    }

    /** The packs directory. */
    public final File l() {
        return new File(context.getFilesDir(), "assetpacks");
    }

    /** The pack directories. */
    public final File[] j() {
        File[] files = l().listFiles();
        return files == null ? new File[0] : files;
    }

    /** Where a pack's newest version is installed, or null when none is. */
    public final AssetPackLocation f(String packName) throws IOException {
        File appVersionDir = new File(new File(l(), packName), String.valueOf(d(new File(l(), packName))));
        File packDir = new File(appVersionDir, String.valueOf(d(appVersionDir)));
        if (!packDir.isDirectory()) {
            return null;
        }
        return new AssetPackLocation(0, packDir.getCanonicalPath(), new File(packDir, "assets").getCanonicalPath());
    }

    /** The directory an extraction session of a pack works in. */
    public final File k(String packName, int sessionId, long timestamp) {
        return new File(new File(new File(new File(context.getCacheDir(), "assetpacks"), packName),
                String.valueOf(sessionId)), String.valueOf(timestamp));
    }

    /** The largest version number among the directory's children, or -1 when it has none. */
    public static long d(File dir) {
        long newest = -1;
        File[] versions = dir.listFiles(PackFileNameFilter.INSTANCE);
        if (versions != null) {
            for (File version : versions) {
                newest = Math.max(newest, Long.parseLong(version.getName()));
            }
        }
        return newest;
    }

    /** Deletes the versions in the directory older than its newest one. */
    public static void c(File dir) {
        long newest = d(dir);
        File[] versions = dir.listFiles(PackFileNameFilter.INSTANCE);
        if (versions != null) {
            for (File version : versions) {
                if (Long.parseLong(version.getName()) != newest) {
                    g(version);
                }
            }
        }
    }

    /** Deletes a file or a directory with everything in it. */
    public static boolean g(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                g(child);
            }
        }
        return file.delete();
    }
}
