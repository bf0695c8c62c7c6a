/*
 * Stands in for the Android host in Robolectric tests. It advances the main looper's clock in
 * small steps, with real sleeps between them so background threads can post back. It also
 * dispatches synthetic touches, records which threads draw a view, creates the manifest's content
 * providers, and follows the chain of activities the app starts. start and launch require intents
 * that name an explicit component.
 */
package com.telvinia.wedding.dress.women.photo.editor

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The host's part of a run, as Android would do it: starts the manifest's launcher activity, runs
 * the main looper (and lets background work finish), and starts each activity that the app asks
 * for.
 */
object AppHost {
    /** Runs the main looper for [millis] of its clock, giving background threads time too. */
    fun settle(millis: Long = 1500) {
        // Each 50 ms round runs what is due, sleeps 15 ms of real time so other threads can post,
        // then advances the clock 50 ms. settle(1000) is 20 rounds, and 120 rounds up to 3 rounds,
        // or 150 ms.
        val looper = shadowOf(Looper.getMainLooper())
        var left = millis
        while (left > 0) {
            looper.idle()
            Thread.sleep(15)
            looper.idleFor(Duration.ofMillis(50))
            left -= 50
        }
        // A final idle runs whatever the last round's threads posted.
        looper.idle()
    }

    /** Runs the main looper (100 ms of its clock a round, with time for background threads) until [done], at most [rounds] rounds. */
    fun waitFor(rounds: Int, done: () -> Boolean) {
        // done is checked before each round, so an already-true condition costs no time.
        // waitFor(1000, …) allows up to 100 s of looper clock.
        repeat(rounds) {
            if (done()) return
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        // Checked once more after the last round, so a condition met during that round still
        // passes.
        assertTrue("condition not reached", done())
    }

    /** One touch event of a single finger at (x, y), dispatched to [view]. */
    fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        // Down time and event time are both now, with metaState 0. The event is recycled after
        // dispatch, so the view must not keep it.
        val event = MotionEvent.obtain(now, now, action, x, y, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    /** Puts a small view into [parent] and gives the list of threads that draw it from then on. */
    fun drawingThreads(parent: ViewGroup): MutableList<Thread> {
        // Synchronized because draw may run on any thread that renders the probe.
        val threads = java.util.Collections.synchronizedList(ArrayList<Thread>())
        val probe = object : View(parent.context) {
            override fun draw(canvas: Canvas) { threads.add(Thread.currentThread()); super.draw(canvas) }
        }
        parent.addView(probe, 10, 10)
        // Waits until the probe is laid out at 10 px, then drops the draws recorded so far so the
        // list holds only later ones.
        waitFor(300) { probe.width == 10 }
        threads.clear()
        return threads
    }

    /** The next activity the app started, or null. */
    fun nextStarted(): Intent? =
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Creates and shows the activity that [intent] names. */
    fun start(intent: Intent): Activity {
        // The intent must name a component. Its class is loaded by name and built through create,
        // start, resume and visible.
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Creates the manifest's content providers, as Android does when the process starts
     * (Robolectric leaves them out). Their libraries keep process-wide state, so one test a run.
     */
    @Suppress("UNCHECKED_CAST")
    fun startProviders() {
        val context = RuntimeEnvironment.getApplication()
        val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS)
        // providers!! fails when the manifest declares none. create(provider) passes the
        // ProviderInfo so each provider gets its declared authority.
        for (provider in info.providers!!) {
            Robolectric.buildContentProvider(Class.forName(provider.name) as Class<ContentProvider>).create(provider)
        }
    }

    /** Launches the app and follows the activities it starts until it settles; the screen on top. */
    fun launch(millis: Long = 3000): Activity {
        val context = RuntimeEnvironment.getApplication()
        // Starts from the launcher intent, then opens the next started activity after each settle.
        // The loop ends when a settle passes with nothing started and returns the last screen
        // opened; earlier screens are left as they are.
        var top = start(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        while (true) {
            settle(millis)
            val next = nextStarted() ?: return top
            top = start(next)
        }
    }
}
