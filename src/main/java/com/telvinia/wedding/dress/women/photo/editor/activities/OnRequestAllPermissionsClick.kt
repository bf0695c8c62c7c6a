/*
 * Starts the gallery permission step for the dashboard or the couple editor. When RootUtil does
 * not report a rooted device, it launches the activity's permission launcher; otherwise it runs
 * the granted path on the main thread without asking.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import base.BaseActivity
import callbacks.PermissionRequestCallback
import android.Manifest
import android.os.Build
import com.telvinia.wedding.dress.women.photo.editor.utils.RootUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun onRequestAllPermissionsClick(activity: BaseActivity<*>) {
    // The dashboard and the couple editor both ask through their own launcher.
    val cameraPermissionLauncher = (activity as? DashboardActivity)?.cameraPermissionLauncher
        ?: (activity as SuitEditCoupleActivity).cameraPermissionLauncher
    try {
        if (!RootUtil.isDeviceRooted()) {
            // TIRAMISU is API 33, where READ_MEDIA_IMAGES replaces WRITE_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                cameraPermissionLauncher.launch(
                    Manifest.permission.READ_MEDIA_IMAGES
                )
            } else {
                cameraPermissionLauncher.launch(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        } else {
            withContext(Dispatchers.Main) {
                onPermissionsGranted(activity)
            }
        }
    } catch (e: Throwable) {
        // failures are ignored
    }
}

/** What a granted gallery permission does on [activity]: the gallery opens. */
fun onPermissionsGranted(activity: BaseActivity<*>) {
    // Passing true runs the callback as if permission were granted.
    PermissionRequestCallback(activity, if (activity is DashboardActivity) 0 else 3).onActivityResult(true)
}
