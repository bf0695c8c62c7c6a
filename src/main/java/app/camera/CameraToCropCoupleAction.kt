/*
 * Navigation directions from the camera screen to the crop screen. They carry the captured photo
 * path as a nullable string under the key savedUri.
 */
package app.camera

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telvinia.wedding.dress.women.photo.editor.R

class CameraToCropCoupleAction(val savedUri: String?) : NavDirections {
    override val actionId: Int
        get() = R.id.action_cameraFragment_to_cropCoupleFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("savedUri", savedUri)
            return result
        }

    override fun hashCode(): Int {
        // A null savedUri hashes to 0. Equality and hashing depend only on savedUri, so two
        // actions for the same path are equal.
        return savedUri?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraToCropCoupleAction) return false

        if (savedUri != other.savedUri) return false

        return true
    }

    override fun toString(): String {
        return "ActionCameraFragmentToCropCoupleFragment(savedUri=$savedUri)"
    }
}
