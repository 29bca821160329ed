/*
 * Calls the admin API to create a VIP account, list DGO accounts and refresh one DGO account,
 * turning response DTOs into domain models. Each method sends its request through safeApiCall with
 * the shared error handler and reshapes only a Success. ErrorState and DefaultState are returned
 * untouched. A Success whose body reports failure becomes an ErrorState holding an ApiException
 * with a fallback code and message. The listing also works out each account's token expiry on the
 * device from its bearer token.
 */
package admin.accounts

import android.util.Base64
import app.common.safeApiCall
import app.network.error.ApiException
import app.network.error.ErrorHandler
import app.player.state.DefaultState
import app.player.state.ErrorState
import app.player.state.Result
import app.player.state.Success
import utils.parseDateToMillis
import com.branodor.core.network.api.ApiService
import com.branodor.core.network.api.dto.admin.CrearVipRequestDto
import com.branodor.core.network.api.dto.admin.CrearVipResponseDto
import com.branodor.core.network.api.dto.admin.DgoAccountsResponseDto
import com.branodor.core.network.api.dto.admin.DgoRefreshResponseDto
import com.branodor.features.admin.data.model.CuentaVip
import com.branodor.features.admin.data.model.DgoAccount
import com.branodor.features.admin.data.model.DgoRefreshResult
import org.json.JSONObject

/**
 * Repositorio de Cuentas VIP y DGO.
 *
 * Centraliza el manejo de errores mediante [SharedUtils.safeApiCall].
 */
class AdminAccountRepository(
    private val api: ApiService,
    private val errorHandler: ErrorHandler,
) {

    /**
     * Returns Success with a CuentaVip only when the server both flags success and sends the
     * account; maxProfiles is passed through as given, null included.
     */
    suspend fun createVip(
        username: String,
        password: String,
        maxProfiles: Int?,
    ): Result {
        val result = safeApiCall(errorHandler) {
            api.crearVip(CrearVipRequestDto(username, password, maxProfiles))
        }
        return when (result) {
            is Success -> {
                // The cast expects the crearVip body in data; any other type throws
                // ClassCastException here.
                val response = result.data as CrearVipResponseDto
                val cuenta = response.cuenta
                if (response.success && cuenta != null) {
                    Success(
                        CuentaVip(
                            id = cuenta.id,
                            username = cuenta.username,
                            plan = cuenta.plan,
                            limitePerfiles = cuenta.limitePerfiles,
                            estado = cuenta.estado,
                        )
                    )
                } else {
                    // A missing code or error in the body falls back to SERVER_ERROR and a fixed
                    // Spanish message, so the ErrorState always carries both.
                    ErrorState(
                        ApiException(
                            response.code ?: "SERVER_ERROR",
                            response.error ?: "No se pudo crear la cuenta VIP",
                            null,
                        )
                    )
                }
            }
            is ErrorState, is DefaultState -> result
        }
    }

    /**
     * Maps every returned account to a DgoAccount in server order; an empty accounts list yields
     * Success with an empty list.
     */
    suspend fun listDgoAccounts(): Result {
        val result = safeApiCall(errorHandler) {
            api.listarDgoAccounts()
        }
        return when (result) {
            is Success -> Success(
                (result.data as DgoAccountsResponseDto).accounts.map { dto ->
                    val id = dto.id
                    val name = dto.name
                    val email = dto.email
                    // Only the sizes of the channel lists are kept, not the channels themselves.
                    val authorizedCount = dto.authorizedChannels.size
                    val enabledCount = dto.enabledChannels.size
                    val token = dto.bearerToken
                    // Expiry read from the JWT payload's "exp" claim, in milliseconds
                    val bearerExp: Long? = if (!token.isNullOrEmpty()) {
                        // A JWT has three dot-separated parts; any other count, or a null or empty
                        // token, gives a null expiry.
                        val parts = token.split('.')
                        if (parts.size == 3) {
                            try {
                                var payload = parts[1]
                                // Base64url in JWTs drops padding, so the payload is padded to a
                                // multiple of 4: a 22-character payload has remainder 2 and gets
                                // two '='.
                                val remainder = payload.length % 4
                                if (remainder != 0) {
                                    payload += "=".repeat(4 - remainder)
                                }
                                val bytes = Base64.decode(payload, Base64.URL_SAFE or Base64.NO_WRAP)
                                val json = JSONObject(String(bytes, Charsets.UTF_8))
                                if (json.has("exp")) {
                                    // exp is in seconds, so exp 1500 becomes 1500000 ms; a payload
                                    // without exp gives null.
                                    json.getLong("exp") * 1000L
                                } else {
                                    null
                                }
                            } catch (e: Throwable) {
                                // Any decode or JSON failure only nulls this account's expiry; the
                                // rest of the list is still built.
                                null
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    // The last refresh time is converted by parseDateToMillis, so it is in
                    // milliseconds like bearerExp.
                    val lastRefreshAt = parseDateToMillis(dto.lastRefreshAt)
                    DgoAccount(
                        id,
                        name,
                        email,
                        authorizedCount,
                        enabledCount,
                        bearerExp,
                        lastRefreshAt,
                        dto.lastRefreshOk,
                        dto.lastRefreshError,
                    )
                }
            )
            is ErrorState, is DefaultState -> result
        }
    }

    /**
     * Asks the server to refresh one DGO account and returns the refreshed token details and
     * channel counts as a DgoRefreshResult.
     */
    suspend fun refreshDgoAccount(
        accountId: String,
    ): Result {
        val result = safeApiCall(errorHandler) {
            api.refreshDgoAccount(accountId)
        }
        return when (result) {
            is Success -> {
                val response = result.data as DgoRefreshResponseDto
                // If the response omits accountId, the requested accountId is used instead.
                if (response.ok) {
                    Success(
                        DgoRefreshResult(
                            accountId = response.accountId ?: accountId,
                            bearerEmail = response.bearerEmail,
                            bearerExp = response.bearerExp,
                            authorizedCount = response.authorizedCount,
                            enabledCount = response.enabledCount,
                        )
                    )
                } else {
                    // Failures always use the code DGO_REFRESH_FAILED; only the message comes from
                    // the server, with a fixed fallback.
                    ErrorState(
                        ApiException(
                            "DGO_REFRESH_FAILED",
                            response.error ?: "No se pudo refrescar la cuenta DGO",
                            null,
                        )
                    )
                }
            }
            is ErrorState, is DefaultState -> result
        }
    }
}
