/*
 * Reports whether the device looks rooted by combining three checks: build tags containing
 * "test-keys", an existing su file at one of fixed paths, and whether running which su prints
 * anything. Each check runs in a new IO-dispatcher scope and is awaited, so callers only suspend
 * and no check blocks the caller's thread.
 */
package com.telvinia.wedding.dress.women.photo.editor.utils

import android.os.Build
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

object RootUtil {
    suspend fun isDeviceRooted(): Boolean {
        // The || short-circuits left to right, so the process launch in whichFindsSu runs only
        // when both cheaper checks return false.
        return hasTestKeys() || hasSuFile() || whichFindsSu()
    }

    // Check if device has test keys
    private suspend fun hasTestKeys(): Boolean {
        val returnVal = CoroutineScope(Dispatchers.IO).async {
            val buildTags = Build.TAGS
            buildTags != null && buildTags.contains("test-keys")
        }
        return returnVal.await()
    }

    // Check for the presence of root apps or binaries
    private suspend fun hasSuFile(): Boolean {
        val returnVal = CoroutineScope(Dispatchers.IO).async {
            val suFiles = arrayOf(
                "/system/app/Superuser.apk",
                "/sbin/su",
                "/system/bin/su",
                "/system/xbin/su",
                "/data/local/xbin/su",
                "/data/local/bin/su",
                "/system/sd/xbin/su",
                "/system/bin/failsafe/su",
                "/data/local/su",
                "/su/bin/su"
            )
            // any stops at the first path that exists.
            suFiles.any {
                File(it).exists()
            }
        }
        return returnVal.await()
    }

    // Check if 'su' binary is accessible
    private suspend fun whichFindsSu(): Boolean {
        val returnVal = CoroutineScope(Dispatchers.IO).async {
            var hasRootAccess = false
            var process: Process? = null
            try {
                process = withContext(Dispatchers.IO) {
                    Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
                }
                val reader = BufferedReader(InputStreamReader(process.inputStream))
                // Any line of output, even an empty one, counts as found; if exec fails, for
                // example because which is absent, the exception is swallowed and the result stays
                // false.
                if (withContext(Dispatchers.IO) { reader.readLine() } != null) {
                    hasRootAccess = true
                }
            } catch (t: Throwable) {
                // Ignore exceptions and assume not rooted
            }
            // This runs after both success and failure, because the catch swallows every
            // Throwable.
            process?.destroy()
            hasRootAccess
        }
        return returnVal.await()
    }
}
