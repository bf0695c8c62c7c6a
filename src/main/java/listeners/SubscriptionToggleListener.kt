/*
 * Handles the yearly plan toggle on the in-app purchase screen. Every change, checked or not, sets
 * the product id to the yearly one. Only a check restyles the screen to select the yearly plan:
 * the yearly card gets the selected shape and white text, the monthly card gets its plain shape
 * and the normal text color, and the trial label is set.
 */
package listeners

import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.telvinia.wedding.dress.women.photo.editor.R
import com.telvinia.wedding.dress.women.photo.editor.activities.InAppActivity

class SubscriptionToggleListener(val activity: InAppActivity) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val activity = activity
        // This runs before the isChecked test, so unchecking also leaves the yearly product id in
        // place.
        activity.productId = "remove_one_year"
        if (isChecked) {
            val binding = activity.binding
            binding.yearlyPlanLayout.setBackgroundResource(R.drawable.ic_sub_btn_shape)
            binding.yearlyRadioButton.isChecked = true
            binding.monthlyRadioButton.isChecked = false
            binding.monthlyRadioButton.isEnabled = true
            // The checked yearly button is disabled and the monthly one enabled, so only the plan
            // that is not selected can be tapped.
            binding.yearlyRadioButton.isEnabled = false
            binding.monthlyPlanLayout.setBackgroundResource(R.drawable.ic_monthly_shape)
            activity.binding.monthlyTitleText.setTextColor(ContextCompat.getColor(activity, R.color.txt_clr))
            activity.binding.monthlyPriceText.setTextColor(ContextCompat.getColor(activity, R.color.txt_clr))
            // This white comes from the mediation SDK's R class, not from the app's own colors.
            activity.binding.yearlyTitleText.setTextColor(
                ContextCompat.getColor(
                    activity,
                    com.ironsource.sdk.mediation.R.color.white
                )
            )
            activity.binding.yearlyPriceText.setTextColor(ContextCompat.getColor(activity, com.ironsource.sdk.mediation.R.color.white))
            activity.binding.yearlyDurationText.setTextColor(ContextCompat.getColor(activity, com.ironsource.sdk.mediation.R.color.white))
            activity.binding.yearlyLabelText.setTextColor(ContextCompat.getColor(activity, com.ironsource.sdk.mediation.R.color.white))
            activity.binding.trialText.setText(activity.getString(R.string._3_days_free_trial))
        }
    }
}
