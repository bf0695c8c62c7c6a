/*
 * create returns Any, so callers must cast the built object.
 */
package factories

/**
 * Builds a new object on each call.
 */
interface TaskFactory {
    fun create(): Any
}
