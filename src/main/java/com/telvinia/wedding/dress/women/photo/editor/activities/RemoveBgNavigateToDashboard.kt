/*
 * Opens DashboardActivity, then finishAffinity closes this activity and the ones below it with the
 * same affinity.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import android.content.Intent

class RemoveBgNavigateToDashboard(private val activity: RemoveBgActivity) : (Boolean) -> Unit{
    override fun invoke(shown: Boolean) {
        activity.startActivity(Intent(activity, DashboardActivity::class.java))
        activity.finishAffinity()
    }
}
