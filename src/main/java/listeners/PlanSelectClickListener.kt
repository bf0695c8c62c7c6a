/*
 * Handles two clicks on the purchase screen: code 0 opens the privacy policy in a browser, and any
 * other code selects the first plan. The selection path sets the same product id, backgrounds and
 * colours as the checked-change listener but leaves the radios' enabled state alone, so either
 * route gives the same look.
 */
package listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import com.telvinia.wedding.dress.women.photo.editor.R
import com.telvinia.wedding.dress.women.photo.editor.activities.InAppActivity

class PlanSelectClickListener (private val activity: InAppActivity, private val code: Int) : View.OnClickListener{
    override fun onClick(v: View) {
    when (code) {
        0 -> {
            val requestStatus = InAppActivity.initialCode
            // Failures while building or starting the browser intent are swallowed, and nothing
            // opens if no installed app can show the page.
            runCatching {
                val browserIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://vendor.example/privacy-policy")
                )
                if (browserIntent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(browserIntent)
                }
            }
        }
            else -> {
            val pageNotFoundInitialValue = InAppActivity.initialCode
            activity.productId = "remove_one_month"
            activity.binding.firstPlanLayout.setBackgroundResource(R.drawable.ic_sub_btn_shape)
            // Checking the radio also fires its checked-change listener if one is attached, and
            // that listener repeats this styling.
            activity.binding.firstPlanRadio.isChecked = true
            activity.binding.secondPlanRadio.isChecked = false

            // The second card gets the idle background while the first keeps the selected one set
            // above.
            activity.binding.secondPlanLayout.setBackgroundResource(R.drawable.ic_monthly_shape)

            activity.binding.secondPlanTitle.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.txt_clr
                )
            )
            activity.binding.secondPlanPrice.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.txt_clr
                )
            )
            activity.binding.secondPlanLabel.setTextColor(
                ContextCompat.getColor(
                    activity, R.color.txt_clr
                )
            )

            // A white title and price plus a pink label mark the first card as chosen; the second
            // card's text reverts to the plain text colour.
            activity.binding.firstPlanTitle.setTextColor(
                ContextCompat.getColor(
                    activity, com.ironsource.sdk.mediation.R.color.white
                )
            )
            activity.binding.firstPlanPrice.setTextColor(
                ContextCompat.getColor(
                    activity, com.ironsource.sdk.mediation.R.color.white
                )
            )

            activity.binding.firstPlanLabel.setTextColor(
                ContextCompat.getColor(
                    activity, R.color.pink1
                )
            )
            // The trial line shows the no-trial text whenever this plan is picked.
            activity.binding.trialText.text = activity.getString(R.string.no_trial)
        }
    }
}
}
