/*
 * Starts the splash's app-open ad by calling run on a kind-1 UiTaskRunnable directly, on the
 * calling thread, without posting it.
 */
package com.telvinia.wedding.dress.women.photo.editor.ads

import com.telvinia.wedding.dress.women.photo.editor.activities.SplashActivity
import listeners.UiTaskRunnable

/**
 * The splash's app-open ad: UiTaskRunnable kind 1 requests it, and AppOpenLoadCallback shows it or,
 * on failure, goes on to the dashboard.
 */
fun openAds(activity: SplashActivity) {
    UiTaskRunnable(activity, 1).run()
}
