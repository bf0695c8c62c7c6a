/*
 * Routes result-screen clicks to EditSuccessfullyActivity: sharing to one app package, opening
 * suit sheets, or closing its rating and thank-you dialogs.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// One listener for several buttons of the result screen; action tells which button was clicked.
class EditSuccessfullyBottomSheetListener(val activity: EditSuccessfullyActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.createBitmap("com.whatsapp")
            }
            1 -> {
                // coupleSuitsSheet and shareFile run off the main thread, each in a new scope
                // created for that click.
                CoroutineScope(Dispatchers.IO).launch {
                    activity.coupleSuitsSheet()
                }
            }
            2 -> {
                CoroutineScope(Dispatchers.IO).launch {
                    activity.shareFile()
                }
            }
            3 -> {
                activity.suitsSheet(2, activity.arabicSuitsPath)
            }
            4 -> {
                activity.ratingBottomSheetDialog.dismiss()
            }
            else -> {
                // Any action other than 0 to 4 lands here and closes the thank-you dialog.
                activity.thankYouBottomSheetDialog.dismiss()
            }
        }
    }
}
