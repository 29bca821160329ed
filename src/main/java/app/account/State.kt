/*
 * Immutable snapshot of the login screen: loading, success, error, expiry and server flags.
 */
package app.account

data class State(
    val isLoading: Boolean = false,
    val error: String? = null,
    val isSuccess: Boolean = false,
    val isExpired: Boolean = false,
    val expiredWhatsapp: String? = null,
    val serverDown: Boolean = false
)
