// Stand-in for Mintegral's WebCheckEnvWriter, the outer class of the project's WebCheckEnvWriter$2.
// Why: the Mintegral SDK is not served. Only the log tag that the runnable reads.
package com.mbridge.msdk.webcheck;

public final class WebCheckEnvWriter {
    public static String getTag() {
        return "WebCheckEnvWriter";
    }
}
