/*
 * Turns a location string into a Drawable wrapped in a Result: HTTPS URLs are read as a stream
 * from the injected a, and anything else is treated as a local file path. Every failure, including
 * thrown exceptions, comes back as Result.failure rather than propagating.
 */
package com.ironsource.sdk.utils.a

import android.graphics.drawable.Drawable
import android.webkit.URLUtil
import network.DefaultConnectionFactory
import java.io.File

class c_2(val a: a_2 = DefaultConnectionFactory) : d_2 {
    override fun a(url: String): Result<Drawable> = try {
        if (URLUtil.isHttpsUrl(url)) {
            // The stream returned by a.a(url) is closed by use whether or not decoding succeeds.
            a.a(url).use {
                // File(url).name takes the last path segment of the URL as the drawable's source
                // name.
                Drawable.createFromStream(it, File(url).name)?.let { drawable -> Result.success(drawable) }
                    ?: Result.failure(Exception("failed to create a drawable"))
            }
        } else {
            val file = File(url)

            when {
                file.exists() ->
                    Drawable.createFromPath(file.path)?.let { drawable -> Result.success(drawable) }
                        ?: Result.failure(Exception("failed to create a drawable"))
                else -> Result.failure(Exception("file does not exists"))
            }
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
}
