package scheduling

/**
 * Context of a task; [afterTask] is invoked once the task has finished.
 */
interface TaskContext {

    /**
     * Invoked when the task is finished.
     */
    fun afterTask()

    /**
     * The mode of the corresponding task; 1 marks a probably blocking task.
     */
    val taskMode: Int
}
