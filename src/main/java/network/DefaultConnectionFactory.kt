/*
 * Opens a java.net.URL stream; a malformed address throws MalformedURLException to the caller.
 */
package network

import com.ironsource.sdk.utils.a.a_2
import java.io.InputStream
import java.net.URL

/**
 * The drawable loader's default connection factory: opens the URL and hands back its stream.
 */
object DefaultConnectionFactory : a_2 {
    override fun a(url: String): InputStream = URL(url).openStream()
}
