/*
 * Navigation directions from the gallery screen to the crop screen.
 */
package app.camera

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telvinia.wedding.dress.women.photo.editor.R

class GalleryToCropCoupleAction : NavDirections {
    /**
     * This is fixed at null and cannot be set. So arguments always carries savedUri=null, and
     * CropCoupleArgs.fromBundle reads it back as a present null instead of throwing.
     */
    val savedUri: String? = null

    /**
     * Extracts the actionId value from [R.id.action_galleryCoupleFragment_to_cropCoupleFragment].
     */
    override val actionId: Int
        get() = R.id.action_galleryCoupleFragment_to_cropCoupleFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("savedUri", savedUri)
            return result
        }

    override fun hashCode(): Int {
        return savedUri?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because savedUri is always null, any two instances compare equal and hash to 0.
        if (other !is GalleryToCropCoupleAction) return false

        if (savedUri != other.savedUri) return false

        return true
    }

    override fun toString(): String {
        return "ActionGalleryCoupleFragmentToCropCoupleFragment(savedUri=$savedUri)"
    }
}
