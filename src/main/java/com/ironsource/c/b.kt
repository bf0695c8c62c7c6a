/*
 * Supplies three strings through static calls: the SDKUtils version, field a of a_2, and the fixed
 * "7".
 */
package com.ironsource.c

import com.ironsource.sdk.e.a.a_2
import com.ironsource.sdk.utils.SDKUtils

object b {
    @JvmStatic
    fun a(): String {
        return SDKUtils.getSDKVersion()
    }

    @JvmStatic
    fun b(): String {
        return a_2.a
    }

    @JvmStatic
    fun c(): String {
        return "7"
    }
}
