/*
 * Maps each AppError subtype to the Spanish text the UI shows the user; an ApiException is
 * narrowed further by its server code.
 */
package app.network.error

import apierrors.AccessDenied
import apierrors.InvalidCredentials
import apierrors.TooManyAttempts
import apierrors.UserNotFound
import errors.NetworkError

/**
 * The `is` checks run top to bottom, so an error that matches more than one listed type gets the
 * text of the first match.
 */
fun toErrorMessage(error: AppError): String {
    // Subtypes not listed here fall to the else branch and throw. An ApiException with an
    // unknown code uses its message, then a generic text.
    return when (error) {
        is NetworkError -> "Sin conexi\u00f3n a internet"
        is InvalidCredentials -> "Credenciales incorrectas o sesi\u00f3n expirada"
        is AccessDenied -> "Acceso denegado"
        is UserNotFound -> "Usuario no encontrado"
        is ServerError -> "Error del servidor. Intenta m\u00e1s tarde"
        is TooManyAttempts -> "Demasiados intentos. Espera un momento"
        is ApiException -> {
            // Codes are compared exactly and case-sensitively: "WRONG_PIN" gives "PIN incorrecto",
            // but "wrong_pin" falls through to the exception's own message.
            when (error.serverCode) {
                "WRONG_PIN" -> "PIN incorrecto"
                "ACCOUNT_EXPIRED" -> "Tu plan venci\u00f3. Renu\u00e9valo para seguir disfrutando Lumivo"
                "ACCOUNT_DISABLED" -> "Cuenta deshabilitada"
                "LIMIT_REACHED" -> "L\u00edmite de perfiles alcanzado"
                "PIN_REQUIRED" -> "Se requiere PIN"
                else -> error.message ?: "Error desconocido"
            }
        }
        is UnknownError -> error.message ?: "Error inesperado"
        else -> throw NoWhenBranchMatchedException()
    }
}
