@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** A suspend lambda of arity arguments that resumes its completion with what it gives. */
abstract class SuspendLambda(val arity: Int, val completion: Continuation<Any?>?) : Continuation<Any?> {

    abstract fun create(value: Any?, completion: Continuation<*>?): Continuation<*>

    abstract fun invoke(p1: Any?, p2: Any?): Any?

    /** result is raw: the value, or a Result.Failure. */
    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            invokeSuspend(result.value)
        } catch (e: Throwable) {
            createFailure(e)
        }
        if (outcome !== COROUTINE_SUSPENDED) {
            completion!!.resumeWith(Result(outcome))
        }
    }
}
