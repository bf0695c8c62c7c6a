/*
 * A Runnable that holds a string and, when run, writes it to a fixed-name text file in the SDK
 * directory resolved for MBRIDGE_OTHER.
 */
package com.mbridge.msdk.webcheck;

import com.mbridge.msdk.foundation.same.storage.DirectoryKind;
import com.mbridge.msdk.foundation.same.storage.DirectoryPathResolver;
import com.mbridge.msdk.foundation.tools.FileWriteUtil;
import com.mbridge.msdk.foundation.tools.SdkLog;

import java.io.File;

final class WebCheckEnvWriter$2 implements Runnable {
    final /* synthetic */ com.mbridge.msdk.webcheck.WebCheckEnvWriter writer;
    final /* synthetic */ String content;
    public WebCheckEnvWriter$2(com.mbridge.msdk.webcheck.WebCheckEnvWriter writer, String content) {
        this.writer = writer;
        this.content = content;
    }
    // Replaces the stored web check environment script with the given content.
    @Override
    public final void run() {
        try {
            String fileRootPath = DirectoryPathResolver.getPath(DirectoryKind.MBRIDGE_OTHER);
            File file = new File(fileRootPath, "web_check_env_js_file.txt");
            // An existing file is removed before the write; the result of delete is not checked.
            if (file.exists()) {
                file.delete();
            }
            // getBytes() encodes with the platform default charset.
            FileWriteUtil.writeBytes(content.getBytes(), file);
        } catch (Exception e) {
            // Failures in path resolution, delete or write are only logged, so run never throws.
            SdkLog.log(WebCheckEnvWriter.getTag(), e.getMessage());
        }
    }
}
