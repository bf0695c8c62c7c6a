/*
 * execute simply calls run, synchronously on the caller's thread.
 */
package tasks

/**
 * A task kept to be run later; CallbackRunnable's default case runs it through execute.
 */
interface DeferredTask : Runnable {
    companion object {
        fun execute(task: DeferredTask) {
            task.run()
        }
    }
}
