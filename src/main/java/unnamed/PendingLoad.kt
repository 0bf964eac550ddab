package unnamed

import java.util.concurrent.CompletableFuture
import java.util.concurrent.CompletionException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** The page bodies of a load, in the order of its URLs, once they are all in. */
class PendingLoad(pages: List<CompletableFuture<String>>) {

    val bodies: CompletableFuture<List<String>> =
        CompletableFuture.allOf(*pages.toTypedArray()).thenApply { pages.map { it.join() } }

    /** Gives the bodies if they are in; else COROUTINE_SUSPENDED, resuming continuation later. */
    fun await(continuation: Continuation<Any?>): Any? {
        if (bodies.isDone && !bodies.isCompletedExceptionally) {
            return bodies.join()
        }
        bodies.whenComplete { result, error ->
            continuation.resumeWith(
                if (error == null) Result.success(result)
                else Result.failure((error as? CompletionException)?.cause ?: error)
            )
        }
        return COROUTINE_SUSPENDED
    }
}
