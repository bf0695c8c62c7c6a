// Stand-in for an obfuscated app-data directory holder (b4): the directory Crashlytics keeps its
// files in.
// Why: an obfuscated name that no served package has. Only the called member.
package b4;

import java.io.File;

public final class AppDataDirectory {
    public final File directory;

    public AppDataDirectory(File directory) {
        this.directory = directory;
    }
}
