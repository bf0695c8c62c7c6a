// Stand-in for ironSource's obfuscated com.ironsource.sdk.utils.a.a: the connection factory type.
// Why: the ironSource SDK is not on the class path. The one member the project calls: open a URL's stream.
package com.ironsource.sdk.utils.a

import java.io.InputStream

interface a_2 {
    fun a(url: String): InputStream
}
