/*
 * Wraps a delegate continuation so that a result is handed on exactly once, whether it arrives
 * before or after the caller asks for it. The volatile result field moves UNDECIDED to either a
 * stored value or COROUTINE_SUSPENDED, and from COROUTINE_SUSPENDED to RESUMED, through
 * compare-and-set. For example, if resumeWith(42) runs first, getOrThrow returns 42; if getOrThrow
 * runs first, it returns COROUTINE_SUSPENDED and a later resumeWith(42) forwards 42 to the
 * delegate. The file-level suppression lets the code reach internal standard-library types such as
 * Result.Failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines.support

import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.Result
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.CoroutineSingletons

class SafeContinuation <T>(
    val delegate: Continuation<T>
) : Continuation<T>, CoroutineStackFrame {


@Volatile
private var result: Any? = CoroutineSingletons.UNDECIDED

/**
 * The updater finds the field by the name "result", so renaming that field breaks it at runtime.
 */
public companion object {
    @Suppress("UNCHECKED_CAST")
    val RESULT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
        SafeContinuation::class.java,
        Any::class.java as Class<Any?>,
        "result"
    )
}
fun getOrThrow(): Any? {
    var result = this.result // atomic read

    // The CAS claims the undecided state for the caller; if it fails, a concurrent resumeWith has
    // already stored a value.
    if (result === CoroutineSingletons.UNDECIDED) {
        if (RESULT_UPDATER.compareAndSet(this, CoroutineSingletons.UNDECIDED, CoroutineSingletons.COROUTINE_SUSPENDED)) {
            return CoroutineSingletons.COROUTINE_SUSPENDED
        }

        result = this.result // reread volatile var
    }

    return when {
        result === CoroutineSingletons.RESUMED -> CoroutineSingletons.COROUTINE_SUSPENDED // already called continuation, indicate COROUTINE_SUSPENDED upstream
        // A stored failure is rethrown to the caller rather than returned.
        result is Result.Failure -> throw result.exception
        else -> result // either COROUTINE_SUSPENDED or data
    }
}


/**
 * Links into the delegate's stack-frame chain when the delegate is itself a frame; a null element
 * adds no trace line.
 */
override val callerFrame: CoroutineStackFrame? get() = delegate as? CoroutineStackFrame

override fun getStackTraceElement(): StackTraceElement? = null

override val context: CoroutineContext
    get() = delegate.context


override fun resumeWith(result: Any?) {
    // A failed CAS means the state changed under us, so the loop rereads it and retries.
    while (true) { // lock-free loop
        val cur = this.result // atomic read
        when {
            cur === CoroutineSingletons.UNDECIDED -> {
                // not suspended yet: store the result for getOrThrow to return

                if (RESULT_UPDATER.compareAndSet(this, CoroutineSingletons.UNDECIDED, result)) return
            }
            cur === CoroutineSingletons.COROUTINE_SUSPENDED -> {
                // already suspended: hand the result to the delegate
                if (RESULT_UPDATER.compareAndSet(this, CoroutineSingletons.COROUTINE_SUSPENDED, CoroutineSingletons.RESUMED)) {
                    delegate.resumeWith(result)
                    return
                }
            }
            else -> throw IllegalStateException("Already resumed")
        }
    }
}


override fun toString(): String = "SafeContinuation for $delegate"
}
