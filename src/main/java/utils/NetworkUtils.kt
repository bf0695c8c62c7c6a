/*
 * Gathers small stateless Android helpers in one object, plus one Activity extension. They cover a
 * connectivity check through ConnectivityManager, a short toast, a camera permission array,
 * visibility and enabled setters for views, and a jump to the app's details page in system
 * settings.
 */
package utils

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.Toast

/**
 * The app's small helpers: the network check that every screen makes before it goes on, a toast,
 * the camera permission, and showing or hiding views.
 */
object NetworkUtils {
    val permissions = arrayOf(Manifest.permission.CAMERA)

    /** True while the device has a connected network. */
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the null is compared with true, so the result is false.
        return manager.activeNetworkInfo?.isConnected == true
    }

    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun showView(view: View) = view.show()

    /**
     * Uses GONE, not INVISIBLE, so the hidden view also gives up its layout space.
     */
    fun hideView(view: View) = view.hide()

    fun disableView(view: View) {
        // Nothing in this object turns the view back on.
        view.isEnabled = false
    }

    /**
     * Because these extensions are declared inside the object, view.show() and view.hide() compile
     * only where NetworkUtils is in scope.
     */
    fun View.show() {
        visibility = View.VISIBLE
    }

    fun View.hide() {
        visibility = View.GONE
    }
}

/** Opens this app's page in the system settings, where the user can grant a denied permission. */
fun Activity.openPermissionSettings() {
    // The data is a package: URI built from this app's own package name.
    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
}
