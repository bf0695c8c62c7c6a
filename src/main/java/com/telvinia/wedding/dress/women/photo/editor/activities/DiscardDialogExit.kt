/*
 * A callback that ignores its Boolean and opens DashboardActivity, then finishes this activity and
 * the activities below it that share its affinity.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import android.content.Intent

internal class DiscardDialogExit(
    private val activity: SuitEditCoupleActivity,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        activity.startActivity(Intent(activity, DashboardActivity::class.java))
        activity.finishAffinity()
    }
}
