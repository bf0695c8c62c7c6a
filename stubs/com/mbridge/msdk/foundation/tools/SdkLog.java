// Stand-in for Mintegral's logger.
// Why: the Mintegral SDK is not served. log writes the message to Logcat under the tag.
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public final class SdkLog {
    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
