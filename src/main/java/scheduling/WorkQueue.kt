package scheduling

import java.util.concurrent.atomic.AtomicReferenceArray

import kotlinx.atomicfu.atomic

/**
 * Ring-buffer-based queue of [Task]s. Tasks are added with [offerTask] and taken with [takeTask];
 * a single task can also be taken from a given slot with [stealTask].
 */
internal class WorkQueue {
    /*
     * We read from the buffer on this index
     */
    private val consumerIndex = atomic(0)

    /*
     * We write to the buffer on this index
     */
    private val producerIndex = atomic(0)

    /*
     * Tasks that we will run
     */
    val buffer = AtomicReferenceArray<Task?>(BUFFER_CAPACITY)
    private val lastScheduledTask = atomic<Task?>(null)
    private val blockingTasksInBuffer = atomic(0)

    /**
     * Retrieves and removes task from the head of the queue
     */
    fun takeTask(): Task? {
        // A stealer may empty a slot after its index was claimed. That null is skipped and the
        // loop tries the next slot.
        while (true) {
            val consumer = consumerIndex.value
            // Both indices only grow, and their difference is the number of queued tasks. Int
            // subtraction stays correct after the indices wrap around.
            val bufferEmpty = consumer - producerIndex.value == 0
            if (bufferEmpty) return null
            // MASK maps an ever-growing index to a slot, e.g. 130 and 127 gives slot 2.
            val headIndex = consumer and MASK
            // Claim the slot by moving the consumer index before reading it
            if (consumerIndex.compareAndSet(consumer, consumer + 1)) {
                // Nobody touched it before us, can poll here
                return buffer.getAndSet(headIndex, null)?.also {
                    if (it.taskContext.taskMode == 1) blockingTasksInBuffer.decrementAndGet()
                } ?: continue
            }
        }
    }

    /**
     * Takes the task in the slot at [index] if its blocking mode equals [onlyBlocking].
     */
    fun stealTask(index: Int, onlyBlocking: Boolean): Task? {
        val headIndex = index and MASK
        val task = buffer.get(headIndex) ?: return null
        // A task whose blocking mode differs from onlyBlocking is left in place.
        if ((task.taskContext.taskMode == 1) != onlyBlocking) return null
        var taken = false
        // Retries the CAS only while the same task is still in the slot. Stops once another taker
        // has removed or replaced it.
        do {
            if (buffer.compareAndSet(headIndex, task, null)) {
                taken = true
                break
            }
        } while (buffer.get(headIndex) === task)
        if (taken) {
            if (onlyBlocking) blockingTasksInBuffer.decrementAndGet()
            return task
        }
        return null
    }


    /**
     * Adds [task] to the queue; returns it back if the queue is full.
     */
    fun offerTask(task: Task): Task? {
        // One slot always stays free, so at most 127 tasks are held. A full queue hands the task
        // back to the caller.
        if (bufferSize == BUFFER_CAPACITY - 1) return task
        // Count tasks that are probably blocking
        if (task.taskContext.taskMode == 1) blockingTasksInBuffer.incrementAndGet()
        val nextIndex = producerIndex.value and MASK
        // A consumer that already claimed this slot may not have cleared it yet,
        // so wait for that in order not to overwrite the element
        while (buffer.get(nextIndex) != null) {
            Thread.yield()
        }
        // The slot is written before the producer index moves, so a consumer that sees the new
        // index finds the task.
        buffer.lazySet(nextIndex, task)
        producerIndex.incrementAndGet()
        return null // Success
    }

    val bufferSize: Int
        get() = producerIndex.value - consumerIndex.value
}

/**
 * Capacity is 1 shl 7 = 128, which is a power of two, so MASK = 127 can select a slot with a
 * bitwise and.
 */
private const val BUFFER_CAPACITY_BASE = 7
private const val BUFFER_CAPACITY = 1 shl BUFFER_CAPACITY_BASE
private const val MASK = BUFFER_CAPACITY - 1
