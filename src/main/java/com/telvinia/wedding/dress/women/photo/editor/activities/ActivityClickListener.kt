/*
 * Handles clicks for five screens chosen by kind, casting target to the screen each branch needs;
 * crop and share work is launched on Dispatchers.IO, while the other branches finish their screen,
 * one after first opening the system Wi-Fi settings.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import android.content.Intent
import android.provider.Settings
import android.view.View
import base.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActivityClickListener(
    private val target: BaseActivity<*>, private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val activity = target as CropImageActivity
                CoroutineScope(Dispatchers.IO).launch {
                    activity.cropAndOpenEditor()
                }
            }

            1 -> {
                val activity = target as CropImageActivityForSuit
                activity.finish()
            }

            2 -> {
                val activity = target as CustomCameraActivity
                activity.finish()
            }

            3 -> {
                val activity = target as NoInternetActivity
                // The settings screen is started before finish, so NoInternetActivity is already
                // off the back stack when the user returns.
                activity.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                activity.finish()
            }

            else -> {
                // Kinds 4 and above, and any negative kind, land here.
                val activity = target as PreviewActivity
                CoroutineScope(Dispatchers.IO).launch {
                    activity.shareFile()
                }
            }
        }
    }
}
