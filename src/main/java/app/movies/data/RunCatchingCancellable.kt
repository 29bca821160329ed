package app.movies.data

import kotlin.coroutines.cancellation.CancellationException

/**
 * runCatching that lets coroutine cancellation through: a CancellationException is rethrown,
 * any other Throwable becomes a failure.
 */
internal inline fun <T> runCatchingCancellable(block: () -> T): Result<T> =
    try {
        Result.success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
