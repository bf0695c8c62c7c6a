@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package scheduling

import kotlinx.coroutines.internal.LockFreeTaskQueue

/**
 * Lock-free queue specialised to Task elements, with no behaviour of its own.
 */
internal class TaskQueue : LockFreeTaskQueue<Task>(singleConsumer = false)
