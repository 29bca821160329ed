package apierrors

import app.network.error.AppError

/**
 * HTTP 429.
 */
object TooManyAttempts : AppError()
