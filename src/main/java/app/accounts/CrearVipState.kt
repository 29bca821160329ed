/*
 * Immutable holder of username, pin, limitePerfiles, submitting flag, success name and error.
 */
package app.accounts

data class CrearVipState(
    val username: String = "",
    val pin: String = "",
    val limitePerfiles: Int = 5,
    val isSubmitting: Boolean = false,
    val successUsername: String? = null,
    val error: String? = null
)
