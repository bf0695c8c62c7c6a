/*
 * Routes clicks on the EditSuccessfullyActivity screen by the kind fixed at construction: sharing,
 * opening a suits sheet, closing or submitting the rating sheet, or starting CustomCameraActivity.
 * Submitting reads activity.rating, which RatingChangeListener sets. Depending on that value, it
 * either shows a thank-you sheet or sends the user to the Play Store. Both outcomes write
 * IS_FIRST_TIME as false, while a rating of 0 leaves that stored flag untouched.
 */
package listeners

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telvinia.wedding.dress.women.photo.editor.activities.CustomCameraActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.EditSuccessfullyActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.EditSuccessfullyBottomSheetListener
import utils.NetworkUtils

class EditResultClickListener(
    private val activity: EditSuccessfullyActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(kind) {
            0 -> {
                // Package name of the Facebook app, passed on to createBitmap.
                activity.createBitmap("com.facebook.katana")
            }
            1 -> {
                activity.suitsSheet(1, activity.asianSuitsPath)
            }
            2 -> {
                activity.ratingBottomSheetDialog.dismiss()
            }
            3 -> {
                // rating is the truncated star value. 0 means nothing was chosen, 1 to 3 (so 3.5
                // too) get the thank-you sheet, and 4 and up go to the store.
                when {
                    activity.rating == 0 -> NetworkUtils.showToast(activity,"Please select rating out of five!")
                    activity.rating <= 3 -> {
                        val editor = activity.getSharedPreferences("IS_FIRST_TIME", Context.MODE_PRIVATE).edit()
                        editor.putBoolean("IS_FIRST_TIME", false)
                        editor.apply()
                        // A new sheet and binding are stored on the activity on every submit,
                        // replacing earlier ones, so later code there refers to this one.
                        activity.thankYouBottomSheetDialog = BottomSheetDialog(activity)
                        val thankYouBinding = com.telvinia.wedding.dress.women.photo.editor.databinding.ThankyouDialogBinding.inflate(LayoutInflater.from(activity))
                        activity.thankYouDialogBinding = thankYouBinding
                        activity.thankYouBottomSheetDialog.setContentView(thankYouBinding.root)
                        activity.thankYouBottomSheetDialog.show()
                        thankYouBinding.buttonDone.setOnClickListener(
                            EditSuccessfullyBottomSheetListener(activity, 5)
                        )
                        // The rating sheet closes only after the thank-you sheet is shown.
                        activity.ratingBottomSheetDialog.dismiss()
                    }
                    else -> {
                        val editor = activity.getSharedPreferences("IS_FIRST_TIME", Context.MODE_PRIVATE).edit()
                        editor.putBoolean("IS_FIRST_TIME", false)
                        editor.apply()
                        try {
                            // resolveActivity returns null when no installed app handles the
                            // intent. Throwing sends that case down the same path as a failed
                            // start.
                            val playStoreIntent = activity.packageWrapper("market://details?id=")
                            playStoreIntent.let { intent ->
                                // No store app to open the link: the web page below opens instead.
                                playStoreIntent.resolveActivity(activity.packageManager)?.let {
                                    activity.startActivity(intent)
                                } ?: throw ActivityNotFoundException()
                            }
                        } catch (anfe: ActivityNotFoundException) {
                            // If the web link also has no handler, nothing opens, and the rating
                            // sheet is still dismissed.
                            val playStoreIntent = activity.packageWrapper("https://play.google.com/store/apps/details?id=")
                            playStoreIntent.let { intent ->
                                playStoreIntent.resolveActivity(activity.packageManager)?.let {
                                    activity.startActivity(intent)
                                }
                            }
                        }
                        activity.ratingBottomSheetDialog.dismiss()
                    }
                }
            }
            4 -> {
                // The "from" extra tells CustomCameraActivity who called: "suit" here and "camera"
                // for every other kind. The action sheet closes after the start request.
                val intent = Intent(activity.applicationContext, CustomCameraActivity::class.java)
                intent.putExtra("from", "suit")
                activity.startActivity(intent)
                activity.galleryActionSheet.dismiss()
            }
            else -> {
                val intent = Intent(activity, CustomCameraActivity::class.java)
                intent.putExtra("from", "camera")
                activity.startActivity(intent)
                activity.galleryActionSheet.dismiss()
            }
        }
    }
}
