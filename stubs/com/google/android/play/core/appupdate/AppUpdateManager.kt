// Stand-in for Play Core's `AppUpdateManager` (in-app updates).
// Why: the real one asks the Play Store. This one answers from the installed package only: the
// update info says the available version is the installed one (versionCode from PackageManager,
// 0 when the package has none), i.e. no update. The Task is play-services-tasks' real Task.
package com.google.android.play.core.appupdate

import android.content.Context
import android.content.pm.PackageManager
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * The library's manager also starts update flows, registers listeners and completes updates; this
 * stub only answers appUpdateInfo.
 */
interface AppUpdateManager {
    val appUpdateInfo: Task<AppUpdateInfo>
}

internal class LocalAppUpdateManager(private val context: Context) : AppUpdateManager {
    override val appUpdateInfo: Task<AppUpdateInfo>
        get() = try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            Tasks.forResult(AppUpdateInfo(info.longVersionCode.toInt()))
        } catch (e: PackageManager.NameNotFoundException) {
            Tasks.forException(e)
        }
}
