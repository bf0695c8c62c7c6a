/*
 * Shows a short toast built from the rooted_device_toast string resource, using the given context.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import android.content.Context
import android.widget.Toast
import com.telvinia.wedding.dress.women.photo.editor.R

internal fun showRootedDeviceToast(context: Context) {
    Toast.makeText(context, context.getString(R.string.rooted_device_toast), Toast.LENGTH_SHORT).show()
}
