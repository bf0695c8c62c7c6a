// Stand-in for Mintegral's storage directory resolver.
// Why: the Mintegral SDK is not served. getPath answers a folder per directory kind under the JVM's
// temporary directory (there is no SDK Context here) and creates it.
package com.mbridge.msdk.foundation.same.storage;

import java.io.File;

public final class DirectoryPathResolver {
    public static String getPath(DirectoryKind kind) {
        File dir = new File(System.getProperty("java.io.tmpdir"), "mbridge/" + kind.name().toLowerCase());
        dir.mkdirs();
        return dir.getPath();
    }
}
