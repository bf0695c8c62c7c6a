/*
 * Handles taps on the in-app purchase screen, and the mode given to each listener instance picks
 * what a tap does. Mode 0 opens the store's subscription management page. Mode 1 selects the
 * yearly plan: it writes productId on the activity and restyles both plan cards. Any other mode
 * checks connectivity and then runs checkSubscriptions off the main thread.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.telvinia.wedding.dress.women.photo.editor.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import utils.NetworkUtils

class InAppClickListener(val activity: InAppActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // runCatching swallows any exception thrown while building or starting the intent.
                // Nothing is launched when no installed app resolves the VIEW intent.
                runCatching {
                    val intent = Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/account/subscriptions"))
                    if (intent.resolveActivity(activity.packageManager) != null) {
                        activity.startActivity(intent)
                    }
                }
            }
            1 -> {
                // productId is shared state on InAppActivity, so this tap decides which product a
                // later purchase uses. The yearly card gets the highlighted shape and text colour,
                // and every monthly text is set to white.
                activity.productId = "remove_one_year"
                activity.binding.yearlyPlanLayout.setBackgroundResource(R.drawable.ic_sub_btn_shape)
                activity.binding.yearlyRadioButton.setChecked(true)
                activity.binding.monthlyRadioButton.setChecked(false)
                activity.binding.yearlyTitleText.setTextColor(ContextCompat.getColor(activity, R.color.txt_clr))
                activity.binding.yearlyPriceText.setTextColor(ContextCompat.getColor(activity, R.color.txt_clr))
                activity.binding.monthlyTitleText.setTextColor(ContextCompat.getColor(activity, R.color.white))
                activity.binding.monthlyPriceText.setTextColor(ContextCompat.getColor(activity, R.color.white))
                activity.binding.monthlyPeriodText.setTextColor(ContextCompat.getColor(activity, R.color.white))
                activity.binding.monthlyInfoText.setTextColor(ContextCompat.getColor(activity, R.color.white))
                activity.binding.monthlyPlanLayout.setBackgroundResource(R.drawable.ic_monthly_shape)
                activity.binding.trialText.setText(activity.getString(R.string._3_days_free_trial))
            }
            else -> {
                // Disabled before the network check. When offline, a toast is shown and the button
                // is enabled again, so the user can retry.
                activity.binding.continueButton.setEnabled(false)
                if (NetworkUtils.isConnected(activity)) {
                    // checkSubscriptions runs in a newly created scope on Dispatchers.IO, off the
                    // main thread, and this branch leaves the button disabled.
                    CoroutineScope(Dispatchers.IO).launch {
                        checkSubscriptions(activity)
                    }
                } else {
                    Toast.makeText(activity, "Please check your internet connection or try again later", Toast.LENGTH_SHORT).show()
                    activity.binding.continueButton.setEnabled(true)
                }
            }
        }
    }
}
