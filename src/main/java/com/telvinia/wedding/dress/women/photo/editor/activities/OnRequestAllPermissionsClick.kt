package com.telvinia.wedding.dress.women.photo.editor.activities

import android.Manifest
import android.os.Build
import com.telvinia.wedding.dress.women.photo.editor.utils.RootUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun onRequestAllPermissionsClick(activity: SuitEditCoupleActivity) {
    try {
        // On a rooted device no permission is requested, and the granted path runs directly on the
        // main thread.
        if (!RootUtil.isDeviceRooted()) {
            // API 33 and above asks for READ_MEDIA_IMAGES; older versions ask for
            // WRITE_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.cameraPermissionLauncher.launch(
                    Manifest.permission.READ_MEDIA_IMAGES
                )
            } else {
                activity.cameraPermissionLauncher.launch(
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
