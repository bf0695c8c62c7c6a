/*
 * Runs each command inline with no thread switch, so an exception from the command reaches
 * execute's caller.
 */
package tasks

import java.util.concurrent.Executor

/**
 * Runs each command at once on the calling thread, so a task's completion listener runs where the
 * task completes.
 */
internal object DirectExecutor : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}
