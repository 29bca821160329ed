package app.common

import android.util.Log
import apierrors.AccessDenied
import apierrors.InvalidCredentials
import apierrors.TooManyAttempts
import apierrors.UserNotFound
import app.network.error.ApiException
import app.network.error.ErrorHandler
import app.network.error.ServerError
import app.network.error.UnknownError
import app.player.state.ErrorState
import app.player.state.Result
import app.player.state.Success
import errors.NetworkError
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

/**
 * Wraps the value returned by apiCall in Success, and turns any Exception into ErrorState
 * holding a mapped error. Throwables that are not Exceptions, such as OutOfMemoryError,
 * propagate unchanged.
 */
suspend fun safeApiCall(errorParser: ErrorHandler, apiCall: suspend () -> Any?): Result =
    try {
        Success(apiCall())
    } catch (throwable: CancellationException) {
        throw throwable
    } catch (throwable: Exception) {
        Log.e(
            "safeApiCall",
            "API call failed: ${throwable::class.simpleName} \u2014 ${throwable.message}",
            throwable,
        )
        // Status mapping works as follows. 401, 404 and 429 give fixed errors. 403 and
        // unlisted codes look for a "code" field in the error body, falling back to
        // AccessDenied and UnknownError respectively when it is absent. 500 to 599 keep both
        // code and message.
        val error = if (throwable is HttpException) {
            val code = throwable.code()
            if (code == 401) {
                InvalidCredentials
            } else {
                val message = throwable.message()
                val response = throwable.response()
                if (code == 403) {
                    val body = ErrorHandler.parseBody(response?.errorBody())
                    val errorCode = ErrorHandler.field(body, "code")
                    if (errorCode != null) {
                        // The body's "error" text takes precedence over the exception
                        // message when present. The "whatsapp" field is passed as read,
                        // possibly null.
                        ApiException(errorCode, ErrorHandler.field(body, "error") ?: message, ErrorHandler.field(body, "whatsapp"))
                    } else {
                        AccessDenied
                    }
                } else if (code == 404) {
                    UserNotFound
                } else if (code == 429) {
                    TooManyAttempts
                } else if (code in 500 until 600) {
                    ServerError(code, message)
                } else {
                    val body = ErrorHandler.parseBody(response?.errorBody())
                    val errorCode = ErrorHandler.field(body, "code")
                    if (errorCode != null) {
                        ApiException(errorCode, ErrorHandler.field(body, "error") ?: message, ErrorHandler.field(body, "whatsapp"))
                    } else {
                        UnknownError(null, message)
                    }
                }
            }
        } else if (throwable is UnknownHostException ||
            throwable is SocketTimeoutException ||
            throwable is IOException
        ) {
            // UnknownHostException and SocketTimeoutException are IOException subclasses,
            // so the IOException test alone decides this branch.
            NetworkError(throwable)
        } else {
            UnknownError(throwable, null)
        }
        ErrorState(error)
    }
