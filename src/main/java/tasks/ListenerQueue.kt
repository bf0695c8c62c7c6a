/*
 * Holds a task's pending completion callbacks in a deque guarded by lock. flush polls one entry at
 * a time under the lock and runs it outside the lock, so callbacks never hold the lock. A null or
 * empty deque returns at once.
 */
package tasks

/**
 * The listeners waiting on a Task. Callers add entries under lock; flush hands each queued entry the
 * completed task once and drops it.
 */
class ListenerQueue {
    @JvmField val lock = Any()
    @JvmField var entries: java.util.ArrayDeque<Entry>? = null

    fun flush(task: Task<*>) {
        while (true) {
            val entry = synchronized(lock) { entries?.poll() } ?: return
            entry.onComplete(task)
        }
    }

    interface Entry {
        fun onComplete(task: Task<*>)
    }
}
