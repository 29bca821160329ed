/*
 * Exposes the reseller endpoints as suspend functions that each run one request object through
 * safeApiCall and turn its outcome into a Result. On Success, the payload is cast to the response
 * DTO that request returns. Reads map that DTO to domain models such as accounts, sessions,
 * credits, points or a WhatsApp string. Writes map it to Success(Unit), or to an ErrorState built
 * from the DTO's success, code and error fields. ErrorState and DefaultState from safeApiCall are
 * returned unchanged, so callers only ever handle a Result.
 */
package app.reseller

import app.common.safeApiCall
import app.network.error.ApiException
import app.network.error.ErrorHandler
import app.network.error.UnknownError
import app.player.state.DefaultState
import app.player.state.ErrorState
import app.player.state.Result
import app.player.state.Success
import com.branodor.core.network.api.ApiService
import com.branodor.core.network.api.dto.auth.GenericResponseDto
import com.branodor.core.network.api.dto.recompensas.GuiaRecompensasResponseDto
import com.branodor.core.network.api.dto.recompensas.SaldoRevendedorResponseDto
import com.branodor.core.network.api.dto.revendedor.RevendedorCreditosResponseDto
import com.branodor.core.network.api.dto.revendedor.RevendedorCuentaResponseDto
import com.branodor.core.network.api.dto.revendedor.RevendedorCuentasResponseDto
import com.branodor.core.network.api.dto.revendedor.RevendedorSesionesResponseDto
import com.branodor.core.network.api.dto.revendedor.RevendedorWhatsappResponseDto
import com.branodor.features.auth.data.model.CrearCuentaRevendedor
import com.branodor.features.auth.data.model.CreditosPlan
import com.branodor.features.auth.data.model.RevendedorCreditos
import com.branodor.features.auth.data.model.RevendedorCuenta
import com.branodor.features.auth.data.model.RevendedorPuntos
import com.branodor.features.auth.data.model.RevendedorSesion

/**
 * Holds no mutable state. apiService and errorHandler are public, so the request objects that
 * receive this repository as their first argument can reach them. errorHandler is also passed to
 * every safeApiCall.
 */
class ResellerRepository(
    val apiService: ApiService,
    val errorHandler: ErrorHandler
) {

    /**
     * A null cuentas list becomes Success of an empty list, so callers cannot tell "no accounts"
     * from a missing field.
     */
    suspend fun getAccounts(): Result =
        when (val result = safeApiCall(errorHandler) { GetResellerAccounts(this)() }) {
            is Success -> {
                val response = result.value as RevendedorCuentasResponseDto
                // Each account DTO is copied field by field into RevendedorCuenta with no
                // filtering or reordering.
                Success(
                    response.cuentas.orEmpty().map { dto ->
                        RevendedorCuenta(
                            id = dto.id,
                            username = dto.username,
                            celular = dto.celular,
                            email = dto.email,
                            plan = dto.plan,
                            estado = dto.estado,
                            fechaVencimiento = dto.fechaVencimiento,
                            diasRestantes = dto.diasRestantes
                        )
                    }
                )
            }
            is ErrorState -> result
            is DefaultState -> result
        }

    suspend fun createAccount(dto: CrearCuentaRevendedor): Result =
        when (val result = safeApiCall(errorHandler) { CreateResellerAccount(this, dto)() }) {
            is Success -> {
                val r = result.value as RevendedorCuentaResponseDto
                // success false with a non-null code gives ApiException(code, error); without a
                // code it gives UnknownError carrying the server's error text or a fallback
                // message. Example: success=false, code=null, error=null yields UnknownError("No
                // se pudo crear la cuenta").
                if (r.success) Success(Unit) else ErrorState(if (r.code != null) ApiException(r.code!!, r.error) else UnknownError(message = r.error ?: "No se pudo crear la cuenta"))
            }
            is ErrorState -> result
            is DefaultState -> result
        }

    suspend fun renewAccount(username: String): Result =
        when (val result = safeApiCall(errorHandler) { RenewResellerAccount(this, username)() }) {
            is Success -> {
                val r = result.value as RevendedorCuentaResponseDto
                // Uses the same failure mapping as createAccount and differs only in the fallback
                // message.
                if (r.success) Success(Unit) else ErrorState(if (r.code != null) ApiException(r.code!!, r.error) else UnknownError(message = r.error ?: "No se pudo renovar"))
            }
            is ErrorState -> result
            is DefaultState -> result
        }

    /**
     * The outcome is mapped through mapGeneric, giving Success(Unit) or an ErrorState.
     */
    suspend fun deleteAccount(username: String): Result =
        when (val result = safeApiCall(errorHandler) { DeleteResellerAccount(this, username)() }) {
            is Success -> (result.value as GenericResponseDto).mapGeneric()
            is ErrorState -> result
            is DefaultState -> result
        }

    /**
     * The username and new password are handed to the request unchanged. The outcome goes through
     * mapGeneric like the other writes.
     */
    suspend fun changePassword(username: String, newPassword: String): Result =
        when (val result = safeApiCall(errorHandler) { ResetResellerPassword(this, username, newPassword)() }) {
            is Success -> (result.value as GenericResponseDto).mapGeneric()
            is ErrorState -> result
            is DefaultState -> result
        }

    suspend fun getSessions(): Result =
        when (val result = safeApiCall(errorHandler) { GetResellerSessions(this)() }) {
            is Success -> {
                val response = result.value as RevendedorSesionesResponseDto
                // A null sesiones list yields an empty list, and each session DTO is copied field
                // by field.
                Success(
                    response.sesiones.orEmpty().map { dto ->
                        RevendedorSesion(
                            cuentaId = dto.cuentaId,
                            username = dto.username,
                            perfilNombre = dto.perfilNombre,
                            tipo = dto.tipo,
                            contenidoTitulo = dto.contenidoTitulo,
                            dispositivo = dto.dispositivo,
                            ultimaActividad = dto.ultimaActividad
                        )
                    }
                )
            }
            is ErrorState -> result
            is DefaultState -> result
        }

    /**
     * Ends the named client's session on the server. The reply is mapped through mapGeneric.
     */
    suspend fun cancelSession(username: String): Result =
        when (val result = safeApiCall(errorHandler) { LogoutResellerClient(this, username)() }) {
            is Success -> (result.value as GenericResponseDto).mapGeneric()
            is ErrorState -> result
            is DefaultState -> result
        }

    /**
     * A null whatsapp field becomes an empty string, so Success here always holds a non-null
     * String.
     */
    suspend fun getWhatsapp(): Result =
        when (val result = safeApiCall(errorHandler) { GetResellerWhatsapp(this)() }) {
            is Success -> Success((result.value as RevendedorWhatsappResponseDto).whatsapp.orEmpty())
            is ErrorState -> result
            is DefaultState -> result
        }

    suspend fun setWhatsapp(numero: String): Result =
        when (val result = safeApiCall(errorHandler) { SetResellerWhatsapp(this, numero)() }) {
            is Success -> (result.value as GenericResponseDto).mapGeneric()
            is ErrorState -> result
            is DefaultState -> result
        }

    suspend fun getCredits(): Result =
        when (val result = safeApiCall(errorHandler) { GetResellerCredits(this)() }) {
            is Success -> {
                val creditos = (result.value as RevendedorCreditosResponseDto).creditos
                // Each plan defaults on its own: a missing creditos object, plan entry or field
                // becomes 0. Example: creditos with only personal {saldo=5, precio=10} yields
                // personal(5,10), duo(0,0) and familiar(0,0).
                Success(
                    RevendedorCreditos(
                        personal = CreditosPlan(
                            saldo = creditos?.personal?.saldo ?: 0,
                            precio = creditos?.personal?.precio ?: 0
                        ),
                        duo = CreditosPlan(
                            saldo = creditos?.duo?.saldo ?: 0,
                            precio = creditos?.duo?.precio ?: 0
                        ),
                        familiar = CreditosPlan(
                            saldo = creditos?.familiar?.saldo ?: 0,
                            precio = creditos?.familiar?.precio ?: 0
                        )
                    )
                )
            }
            is ErrorState -> result
            is DefaultState -> result
        }

    // Yields Success(null) when the rewards guide is missing or inactive; otherwise loads the balance.
    suspend fun getPoints(): Result {
        // The rewards-guide request runs first, and its activo flag decides whether the balance
        // request is made at all.
        val rewards = safeApiCall(errorHandler) { GetRewardsGuide(this)() }
        return when (rewards) {
            is Success -> {
                val data = (rewards.value as GuiaRecompensasResponseDto).data
                // A null data block and activo=false both give Success(null). Callers must handle
                // a null payload, and no balance request is made.
                if (data == null || !data.activo) {
                    Success(null)
                } else {
                    // Runs only after an active guide is found. An ErrorState or DefaultState from
                    // this second call is returned as is, and the guide data is dropped.
                    val balance = safeApiCall(errorHandler) { GetResellerBalance(this)() }
                    when (balance) {
                        is Success -> {
                            // A missing balance block counts as 0 soles. Example: puntosPorSol=10,
                            // cobroMinimo=50 and no saldo yield RevendedorPuntos(saldoSoles=0,
                            // puntosPorSol=10, cobroMinimo=50).
                            val saldo = (balance.value as SaldoRevendedorResponseDto).data?.saldo ?: 0
                            Success(
                                RevendedorPuntos(
                                    saldoSoles = saldo,
                                    puntosPorSol = data.puntosPorSol,
                                    cobroMinimo = data.cobroMinimo
                                )
                            )
                        }
                        is ErrorState -> balance
                        is DefaultState -> balance
                    }
                }
            }
            is ErrorState -> rewards
            is DefaultState -> rewards
        }
    }

    /**
     * perfiles is nullable and passed straight to the request. Failure mapping matches
     * createAccount, with its own fallback message.
     */
    suspend fun activatePlan(tipo: String, duracion: String, perfiles: String?): Result =
        when (val result = safeApiCall(errorHandler) { ActivateResellerPlanCall(this, tipo, duracion, perfiles)() }) {
            is Success -> {
                val r = result.value as RevendedorCuentaResponseDto
                if (r.success) Success(Unit) else ErrorState(if (r.code != null) ApiException(r.code!!, r.error) else UnknownError(message = r.error ?: "No se pudo activar el plan"))
            }
            is ErrorState -> result
            is DefaultState -> result
        }

    /**
     * mapGeneric gives Success(Unit) when success is true. Otherwise it gives ApiException(code,
     * error) if code is present, else UnknownError with the error text or "Operación fallida".
     */
    companion object {
        @JvmStatic
        fun com.branodor.core.network.api.dto.auth.GenericResponseDto.mapGeneric(): Result =
            if (success) Success(Unit) else ErrorState(if (code != null) ApiException(code!!, error) else UnknownError(message = error ?: "Operación fallida"))
    }
}
