/*
 * Pairs a task mode with an afterTask that does nothing; create returns LegacyPendingPacks for
 * mode 0 and PendingPacks for any other mode.
 */
package scheduling

import oblanex.LegacyPendingPacks
import app.oblanex.PendingPacks
import factories.TaskFactory

internal class TaskContextImpl(
    override val taskMode: Int
) : TaskContext, TaskFactory {
    override fun afterTask() {
        // No-op
    }

    override fun create(): Any {
        return when (taskMode) {
            0 -> LegacyPendingPacks()
            else -> PendingPacks()
        }
    }
}
