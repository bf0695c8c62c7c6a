/*
 * Runnable that carries a submission time and a task context, both reassignable after
 * construction.
 */
package scheduling

abstract class Task(
    var submissionTime: Long,
    var taskContext: TaskContext
) : Runnable {
    /**
     * Default task: submission time 0 with the non-blocking context.
     */
    constructor() : this(0, DispatcherDefaults.nonBlockingContext)
}
