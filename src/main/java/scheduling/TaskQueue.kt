package scheduling

import queues.LockFreeTaskQueue

/**
 * Lock-free queue specialised to Task2 elements, with no behaviour of its own.
 */
internal class TaskQueue : LockFreeTaskQueue<Task2>()
