// Stand-in for Play Core's obfuscated asset-pack slice writer (com.google.android.play.core.assetpacks.o):
// the sink that the project's SliceOutputStream hands zip headers and entry bytes to.
// Why: an obfuscated Play Core internal that no served package has. Only the called members.
package com.google.android.play.core.assetpacks;

import java.io.IOException;

public interface o_2 {
    /** Writes the first length bytes of a header that is kept as it is. */
    void j(byte[] header, int length) throws IOException;

    /** Records the header of a stored entry that is extracted as a file. */
    void f(byte[] header) throws IOException;

    /** Writes length bytes from offset at position within the current slice. */
    void c(long position, byte[] bytes, int offset, int length) throws IOException;
}
