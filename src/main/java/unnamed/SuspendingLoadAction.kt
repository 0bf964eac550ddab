/*
 * Runs a two-argument suspending block as a resumable state machine: its first step starts a load
 * through the source's loader with the captured lists, filter, options and timeout, then awaits
 * it. The label field records where execution resumes, so a suspended await finishes in the second
 * branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SuspendingLoadAction(
    val source: CacheHost,
    completion: Continuation<Any?>?,
    val urls: List<*>,
    val headers: List<*>,
    val tags: List<*>,
    val policy: PageFilter,
    val options: LoadOptions,
    val timeoutMillis: Long,
) : SuspendLambda(2, completion) {
    /**
     * Stays 0 until the first step, which sets it to 1 before awaiting.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        @Suppress("UNCHECKED_CAST")
        return SuspendingLoadAction(source, completion as Continuation<Any?>?, urls, headers, tags, policy, options, timeoutMillis)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each call builds a fresh instance for the given continuation, so its label starts at 0.
        return (create(p1, p2 as Continuation<Any?>?) as SuspendingLoadAction).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                // rethrows the failure this continuation was resumed with
                if (result is Result.Failure) throw result.exception
                label = 1
                val loaded = CacheHost.loader(source).start(urls, headers, tags, policy, options, timeoutMillis).await(this)
                if (loaded === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return loaded
            }
            1 -> {
                if (result is Result.Failure) throw result.exception
                // Returns the value the awaited load resumed with.
                return result
            }
        }
        Diagnostics.fail("call to 'resume' before 'invoke' with coroutine")
        return null
    }
}
