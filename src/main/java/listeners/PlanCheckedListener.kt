/*
 * Reacts to the first plan's radio being checked by making it the selected plan. It sets the
 * product id and restyles both plan cards so the first looks chosen and the second looks idle.
 */
package listeners

import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.telvinia.wedding.dress.women.photo.editor.R
import com.telvinia.wedding.dress.women.photo.editor.activities.InAppActivity

class PlanCheckedListener(private val activity: InAppActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        InAppActivity.initialCode
        // The id is set on every change, checked or unchecked, so unchecking still leaves this
        // same id in place.
        activity.productId = "remove_one_month"
        if (isChecked) {
            activity.binding.firstPlanLayout.setBackgroundResource(R.drawable.ic_sub_btn_shape)
            // Both radios are set by hand so only the first stays checked.
            activity.binding.firstPlanRadio.isChecked = true
            activity.binding.secondPlanRadio.isChecked = false

            // Disabling the checked radio stops a further tap on it, while the second stays
            // tappable for switching.
            activity.binding.firstPlanRadio.isEnabled = false
            activity.binding.secondPlanRadio.isEnabled = true
            activity.binding.secondPlanLayout.setBackgroundResource(R.drawable.ic_monthly_shape)

            // The second card's text returns to the normal text colour, while below the first
            // card's title and price turn white and its label pink to match its selected
            // background.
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
            // The trial line switches to the no-trial text for this plan.
            activity.binding.trialText.text = activity.getString(R.string.no_trial)
        }
    }
}
