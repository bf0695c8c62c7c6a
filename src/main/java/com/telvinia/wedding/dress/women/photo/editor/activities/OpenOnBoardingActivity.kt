/*
 * Runs ActionRunnable kind 3 synchronously on the calling thread instead of posting it to a queue.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

/**
 * The first launch's onboarding step. No onboarding screen exists in the app; the step that the
 * tree holds for the splash's first launch is ActionRunnable's splash kind, which ends the first
 * launch (IS_FIRST_TIME false) and starts the splash timer. The dashboard follows.
 */
fun openOnBoardingActivity(activity: SplashActivity) {
    ActionRunnable(activity, 3).run()
}
