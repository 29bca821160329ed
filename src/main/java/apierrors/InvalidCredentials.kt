package apierrors

import app.network.error.AppError

/**
 * HTTP 401: the credentials or the session token were refused.
 */
object InvalidCredentials : AppError()
