/*
 * A catch-all AppError whose cause and message may both be absent.
 */
package app.network.error

data class UnknownError(
    val throwable: Throwable? = null,
    val message: String? = null,
) : AppError()
