/*
 * Nothing happens until start() is called. Ticks come every second but do nothing; onFinish runs
 * the callback once, after the full duration.
 */
package timer

import android.os.CountDownTimer

/** A cooldown: when [duration] ms have passed, [onDone] sets its flag again. */
open class CooldownTimer(duration: Long, private val onDone: () -> Unit) : CountDownTimer(duration, 1000) {
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() = onDone()
}
