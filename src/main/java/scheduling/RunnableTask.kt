/*
 * Wraps a Runnable as a scheduler Task and calls its context's afterTask even when the runnable
 * throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package scheduling

import kotlinx.coroutines.hexAddress

class RunnableTask(
    val runnable: Runnable,
    submissionTime: Long,
    taskContext: TaskContext
) : Task(submissionTime, taskContext) {
    override fun run() {
        try {
            runnable.run()
        } finally {
            taskContext.afterTask()
        }
    }

    override fun toString(): String {
        // This is the scope function run, not Runnable.run, so it names the runnable's class and
        // address.
        return "Task[${runnable.run { "${javaClass.simpleName}@$hexAddress" }}, $submissionTime, $taskContext]"
    }
}
