/*
 * A continuation contract with a context and an untyped resumeWith result.
 */
package coroutines.support

import kotlin.coroutines.CoroutineContext

interface Continuation <in T>{
    val context:CoroutineContext
    fun resumeWith(result:Any?)

}
