/*
 * Passes a permission result and a Play services task result back to the app. As an
 * ActivityResultCallback, it treats target as DashboardActivity for mode 0 and as
 * SuitEditCoupleActivity for other modes. A granted result launches that activity's gallery
 * permission launcher. A refusal posts a follow-up task on the UI thread. As an OnSuccessListener,
 * it treats target as a one-argument function and passes the task result to it.
 */
package listeners

import android.Manifest
import android.os.Build
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.tasks.OnSuccessListener
import com.telvinia.wedding.dress.women.photo.editor.activities.DashboardActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.SuitEditCoupleActivity

class PermissionResultCallback(
    val target: Any,
    val mode: Int
) : ActivityResultCallback<Boolean>, OnSuccessListener<Any?> {

    override fun onActivityResult(result: Boolean) {
        when (mode) {
            0 -> {
                val activity = target as DashboardActivity
                activity.galleryPermissionLauncher.let { launcher ->
                    if (result) {
                        // TIRAMISU is API 33. From that level on, the image permission asked for
                        // is READ_MEDIA_IMAGES; below it, the launcher gets READ_EXTERNAL_STORAGE.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            launcher.launch(Manifest.permission.READ_MEDIA_IMAGES)
                        } else {
                            launcher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                        }
                    } else {
                        // On a refusal, the dashboard shows the non-cancelable write-storage
                        // dialog built by PermissionDialogRunnable mode 0.
                        activity.runOnUiThread(PermissionDialogRunnable(activity, 0))
                    }
                }
            }
            else -> {
                val activity = target as SuitEditCoupleActivity
                activity.galleryPermissionLauncher.let { launcher ->
                    if (result) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            launcher.launch(Manifest.permission.READ_MEDIA_IMAGES)
                        } else {
                            launcher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                        }
                    } else {
                        activity.runOnUiThread(PermissionPromptTask(activity, 1))
                    }
                }
            }
        }
    }

    /**
     * The target must be a function of type (Any?) -> Unit, or the cast throws when the task
     * succeeds.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        (target as (Any?) -> Unit)(result)
    }
}
