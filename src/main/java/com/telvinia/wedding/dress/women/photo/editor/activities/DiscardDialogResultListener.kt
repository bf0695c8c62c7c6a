/*
 * Function object that, whatever boolean it receives, opens the dashboard and finishes every
 * activity in the current task affinity.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import android.app.Activity
import android.content.Intent

internal class DiscardDialogResultListener(private val activity: Activity) :
    (Boolean) -> Unit {
    override operator fun invoke(result: Boolean) {

        activity.startActivity(Intent(activity, DashboardActivity::class.java))
        activity.finishAffinity()
    }
}
