/*
 * Wraps a remote auth source and stores what it returns locally. When login or free registration
 * succeeds, the token is cached in memory and saved under "jwt_token" in preferences. The same
 * step sets the admin and reseller flags on the session manager, passes the access value to the
 * premium gate and starts its background refresh. Profile selection and profile edits send that
 * stored token, so they need an earlier login or registration to have run. Selection also writes
 * the chosen profile to preferences and to the active session table.
 */
package app.auth

import app.db.entity.ActiveSessionEntity
import app.heartbeat.FreeConfigRepository
import app.player.state.Result
import app.player.state.Success
import app.reseller.AuthRemoteDataSource
import app.reseller.SessionManager
import com.branodor.features.auth.data.model.LoginRequest
import com.branodor.features.auth.data.model.LoginResponse
import com.branodor.features.auth.data.model.PerfilModel
import com.branodor.features.auth.data.model.RegisterFreeRequest
import com.branodor.features.auth.data.model.UpdatePerfilRequest
import com.branodor.features.auth.data.model.UsuarioModel

class AuthRepository(
    val remote: AuthRemoteDataSource,
    private val local: SessionManager,
    private val premiumGate: FreeConfigRepository
) {
    suspend fun login(request: LoginRequest): Result {
        val result = remote.login(request)
        if (result is Success) {
            // The cast assumes a successful login carries a LoginResponse; any other payload
            // throws ClassCastException.
            val data = result.data as LoginResponse
            val sm = local.tokenManager
            // apply() writes preferences asynchronously, so the in-memory cachedToken is the copy
            // that holds the token at once.
            sm.cachedToken = data.token
            sm
                .getPreferences()
                .edit()
                .putString("jwt_token", data.token)
                .apply()
            local.setAdmin(data.usuario.esAdmin)
            local.setReseller(data.usuario.esRevendedor)
            premiumGate.setAcceso(data.usuario.acceso)
            premiumGate.refreshInBackground()
        }
        return result
    }

    suspend fun logout(): Result {
        try {
            return this.remote.logout()
        } finally {
            local.clearSession()
        }
    }

    suspend fun registerFree(request: RegisterFreeRequest): Result {
        val result = remote.registerFree(request)
        if (result is Success) {
            val data = result.data as LoginResponse
            val sm = local.tokenManager
            sm.cachedToken = data.token
            sm
                .getPreferences()
                .edit()
                .putString("jwt_token", data.token)
                .apply()
            local.setAdmin(data.usuario.esAdmin)
            local.setReseller(data.usuario.esRevendedor)
            premiumGate.setAcceso(data.usuario.acceso)
            premiumGate.refreshInBackground()
        }
        return result
    }

    suspend fun selectPerfil(perfilId: String, pin: String?): Result {
        // A missing stored token is sent as an empty string instead of null.
        val result = remote.selectPerfil(local.tokenManager.getToken().orEmpty(), perfilId, pin)
        if (result is Success) {
            val perfil = result.data as PerfilModel
            val sm = local.tokenManager
            sm.getPreferences().edit().putString("perfil_id", perfil.id).apply()
            sm.getPreferences().edit().putString("perfil_nombre", perfil.nombre).apply()
            val avatar = perfil.avatar ?: ""
            sm.getPreferences().edit().putString("perfil_avatar", avatar).apply()
            val sessionEntity = ActiveSessionEntity(
                1, perfil.id, perfil.nombre,
                perfil.avatar ?: "",
                System.currentTimeMillis()
            )
            this.local.activeSessionDao.save(sessionEntity)
        }
        return result
    }

    /**
     * Sends the session's token with the edit, as selectPerfil does.
     */
    suspend fun updateProfile(id: String, request: UpdatePerfilRequest): Result =
        remote.updatePerfil(local.tokenManager.getToken().orEmpty(), id, request)

    /**
     * Refreshes the admin, reseller and access flags from the server session without changing the
     * token, and unlike login starts no background refresh.
     */
    suspend fun loadUsuario(): Result {
        val result = remote.verifySession()
        if (result is Success) {
            val sm = this.local
            val data = result.data as UsuarioModel
            sm.setAdmin(data.esAdmin)
            sm.setReseller(data.esRevendedor)
            premiumGate.setAcceso(data.acceso)
        }
        return result
    }
}
