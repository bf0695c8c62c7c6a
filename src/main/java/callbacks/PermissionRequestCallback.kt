/*
 * Acts on the yes/no answer to one permission request, using the activity and mode fixed at
 * construction. The mode decides which activity type the target is cast to when permission is
 * granted, so a caller must pair mode 0 with the dashboard and any other mode with the couple
 * editor.
 */
package callbacks

import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import com.telvinia.wedding.dress.women.photo.editor.R
import com.telvinia.wedding.dress.women.photo.editor.activities.DashboardActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.GalleryActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.SuitEditCoupleActivity

/**
 * The answer to the gallery permission request: granted opens the gallery (the dashboard's
 * GalleryActivity in mode 0, the couple editor's gallery screen otherwise); denied only tells the
 * user.
 */
class PermissionRequestCallback(private val target: Any, private val mode: Int) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        // The cast runs before the result is read, so a target that is not an Activity throws even
        // when permission is denied.
        val activity = target as android.app.Activity
        if (!result) {
            Toast.makeText(activity, "Read External Storage permissions are required for this purpose", Toast.LENGTH_SHORT).show()
        } else if (mode == 0) {
            activity.startActivity(android.content.Intent(activity as DashboardActivity, GalleryActivity::class.java))
        } else {
            (activity as SuitEditCoupleActivity).navigateTo(R.id.galleryCoupleFragment)
        }
    }
}
