// Stand-in for ironSource's obfuscated com.ironsource.sdk.utils.a.d: the drawable loader type that the
// project's loader (c_2) implements.
// Why: the ironSource SDK is not on the class path. The one member the project implements.
package com.ironsource.sdk.utils.a

import android.graphics.drawable.Drawable

interface d_2 {
    fun a(url: String): Result<Drawable>
}
