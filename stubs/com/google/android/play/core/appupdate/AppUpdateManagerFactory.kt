// Stand-in for Play Core's in-app update entry point `AppUpdateManagerFactory`.
// Why: the real one asks the Play Store, which does not exist here. The manager it creates
// answers that the installed version is current (see AppUpdateManager).
package com.google.android.play.core.appupdate

import android.content.Context

object AppUpdateManagerFactory {
    @JvmStatic
    fun create(context: Context): AppUpdateManager = LocalAppUpdateManager(context.applicationContext ?: context)
}
