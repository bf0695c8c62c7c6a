/*
 * setResult sets complete and stores the value together under the task's lock, then flushes
 * listeners after releasing it. Listener code therefore never runs while that lock is held.
 */
package tasks

/**
 * The outcome of an asset-pack request: once complete it holds a result or an exception, and the
 * listeners queued on it are flushed.
 */
class Task<T> {
    @JvmField val lock = Any()
    @JvmField val listeners = ListenerQueue()
    @JvmField var complete = false
    @JvmField var result: T? = null
    @JvmField var exception: Exception? = null

    fun setResult(value: T) {
        synchronized(lock) {
            complete = true
            result = value
        }
        listeners.flush(this)
    }
}
