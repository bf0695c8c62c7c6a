/*
 * Reads the crop screen's savedUri argument back out of a navigation Bundle. fromBundle requires
 * the key to be present but accepts a null value: a Bundle holding savedUri=null gives
 * CropCoupleArgs(null), while a Bundle without the key throws IllegalArgumentException.
 */
package app.camera

import android.os.Bundle
import androidx.navigation.NavArgs

class CropCoupleArgs(val savedUri: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CropCoupleArgs {
            bundle.classLoader = CropCoupleArgs::class.java.classLoader
            if (!bundle.containsKey("savedUri")) {
                throw IllegalArgumentException("Required argument \"savedUri\" is missing and does not have an android:defaultValue")
            }
            val savedUri = bundle.getString("savedUri")
            return CropCoupleArgs(savedUri)
        }
    }

    override fun hashCode(): Int {
        return savedUri?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CropCoupleArgs) return false

        // Equality and hashing use savedUri alone, the same as the action classes that write it.
        if (savedUri != other.savedUri) return false

        return true
    }

    override fun toString(): String {
        return "CropCoupleFragmentArgs(savedUri=${savedUri})"
    }
}
