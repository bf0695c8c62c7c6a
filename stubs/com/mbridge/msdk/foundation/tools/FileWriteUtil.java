// Stand-in for Mintegral's file-writing helper.
// Why: the Mintegral SDK is not served. writeBytes writes the bytes to the file, replacing it.
package com.mbridge.msdk.foundation.tools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileWriteUtil {
    public static void writeBytes(byte[] bytes, File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }
}
