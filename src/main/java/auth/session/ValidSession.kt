/*
 * A SessionValidation result carrying a user and an active-session flag, printed by toString as
 * Valid(...).
 */
package auth.session

import com.branodor.features.auth.data.model.UsuarioModel

data class ValidSession(
    val usuario: UsuarioModel,
    val hasActiveSession: Boolean,
) : SessionValidation() {
    override fun toString(): String = "Valid(usuario=$usuario, hasActiveSession=$hasActiveSession)"
}
