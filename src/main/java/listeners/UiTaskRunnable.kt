/*
 * Runs one of five deferred UI steps for a given activity, picked by an integer code. The steps
 * are error toasts on the crop, editor and suit screens, loading an app-open ad from the splash
 * screen, and rebuilding the cutout canvas on the background-removal screen. Each branch casts the
 * activity to the screen it serves, so a code and activity that do not match throw
 * ClassCastException.
 */
package listeners

import android.util.Log
import android.widget.RelativeLayout
import android.widget.Toast
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.telvinia.wedding.dress.women.photo.editor.R
import com.telvinia.wedding.dress.women.photo.editor.activities.CropImageActivityForSuit
import com.telvinia.wedding.dress.women.photo.editor.activities.EditorActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.RemoveBgActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.SplashActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.SuitEditActivity
import com.telvinia.wedding.dress.women.photo.editor.utils.CutoutView
import base.BaseActivity
import ads.AppOpenLoadCallback

class UiTaskRunnable(private val target : BaseActivity<*>,
                             private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val cropActivity = (target as CropImageActivityForSuit)
                Toast.makeText(cropActivity, "Please Try Again", Toast.LENGTH_SHORT).show()
                // Re-enabled after the error so the user can tap crop again.
                cropActivity.binding.cropBtn.isEnabled = true
            }
            1 -> {
                val activity = (target as SplashActivity)
                // Any failure while building the request or starting the load is swallowed instead
                // of crashing the splash screen.
                runCatching {
                    val adRequest = AdRequest.Builder().build()
                    val openAppAdId = activity.getString(R.string.openapp_adsmob_ad_id)
                    Log.d("appOpenAd", "call app open")
                    // The load runs asynchronously and asks for a portrait ad; its outcome goes to
                    // AppOpenLoadCallback, which holds the splash activity.
                    AppOpenAd.load(
                        activity,
                        openAppAdId,
                        adRequest,
                        AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                        AppOpenLoadCallback(activity)
                    )
                }
            }
            2 -> {
                val activity = (target as EditorActivity)
                runCatching {
                    Toast.makeText(
                        activity,
                        "Something went wrong.Please Try again!",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            3 -> {
                val activity = (target as RemoveBgActivity)
                runCatching {
                    // A fresh CutoutView replaces any earlier one and gets the current bitmap only
                    // when there is one, so a null bitmap leaves it empty.
                    activity.editorView = CutoutView(activity)
                    if (activity.currentBitmap != null) activity.editorView!!.setImageBitmap(
                        activity.currentBitmap
                    )
                    // Scale is reset to 1 on both axes so the new view starts unflipped and
                    // unzoomed.
                    activity.binding.layMain.scaleX = 1.0f
                    activity.binding.layMain.scaleY = 1.0f
                    activity.binding.layMain.addView(activity.editorView)
                    val lp =
                        activity.binding.mainRelParent.layoutParams as RelativeLayout.LayoutParams
                    activity.binding.mainRelParent.layoutParams = lp
                    // Both sliders return to fixed starting positions before the view gets its
                    // mode.
                    activity.binding.offSetSlider.progress = 225
                    activity.binding.brushSlider.progress =
                        18
                    if (activity.editorView != null) activity.editorView!!.setMODE(
                        0
                    )
                    // Invalidating makes the view redraw with the bitmap and settings applied
                    // above.
                    if (activity.editorView != null) activity.editorView!!.invalidate()
                }
            }
            else -> {
                // Any code other than 0 to 3 lands here; unlike branches 1 to 3, this toast is not
                // wrapped in runCatching.
                val activity = (target as SuitEditActivity)
                Toast.makeText(
                    activity,
                    "Something went wrong. Try again!",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}
