// Stand-in for Mintegral's storage directory kinds (the SDK's obfuscated directory enum).
// Why: the Mintegral SDK is not served. Only the kind the project names.
package com.mbridge.msdk.foundation.same.storage;

public enum DirectoryKind {
    MBRIDGE_OTHER
}
