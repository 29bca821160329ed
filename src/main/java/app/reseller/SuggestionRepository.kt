package app.reseller

import app.common.safeApiCall
import app.network.error.ErrorHandler
import app.player.state.DefaultState
import app.player.state.ErrorState
import app.player.state.Result
import app.player.state.Success
import app.reseller.ResellerRepository.Companion.mapGeneric
import com.branodor.core.network.api.ApiService
import com.branodor.core.network.api.dto.auth.GenericResponseDto
import com.branodor.core.network.api.dto.sugerencias.SugerenciaMensajeDto
import com.branodor.core.network.api.dto.sugerencias.SugerenciasBandejaResponseDto
import com.branodor.core.network.api.dto.sugerencias.SugerenciasHiloResponseDto
import com.branodor.core.network.api.dto.sugerencias.SugerenciasNoLeidosResponseDto
import com.branodor.features.auth.data.model.RevendedorSugerencia
import com.branodor.features.auth.data.model.SugerenciaMensaje

/**
 * The suggestion endpoints' holder (SwitchingProvider builds it from ApiService and ErrorHandler;
 * app.auth.UsuarioRemoteSource holds it). Its calls live in the *Suggestion*Call classes; the
 * view models reach them here, each through safeApiCall with only a Success mapped into models,
 * as ResellerRepository does.
 */
class SuggestionRepository(
    val apiService: ApiService,
    val errorHandler: ErrorHandler
) {

    /** The user's own thread, oldest message first. */
    suspend fun getSugerenciasHilo(): Result =
        when (val result = safeApiCall(errorHandler) { GetThreadSuggestionsCall(this)() }) {
            is Success -> Success((result.data as SugerenciasHiloResponseDto).mensajes.map { it.toModel() })
            is ErrorState -> result
            is DefaultState -> result
        }

    /** How many replies in the user's thread are unread. */
    suspend fun getSugerenciasNoLeidos(): Result =
        when (val result = safeApiCall(errorHandler) { GetUnreadSuggestionsCall(this)() }) {
            is Success -> Success((result.data as SugerenciasNoLeidosResponseDto).noLeidos)
            is ErrorState -> result
            is DefaultState -> result
        }

    /** How many suggestions are unread in the admin panel (the admin notifier polls it). */
    suspend fun getAdminSugerenciasNoLeidos(): Result =
        when (val result = safeApiCall(errorHandler) { GetAdminUnreadSuggestionsCall(this)() }) {
            is Success -> Success((result.data as SugerenciasNoLeidosResponseDto).noLeidos)
            is ErrorState -> result
            is DefaultState -> result
        }

    suspend fun enviarSugerencia(categoria: String, texto: String): Result =
        when (val result = safeApiCall(errorHandler) { SendSuggestionCall(this, categoria, texto)() }) {
            is Success -> (result.data as GenericResponseDto).mapGeneric()
            is ErrorState -> result
            is DefaultState -> result
        }

    /** The reseller's inbox: one summary per client thread. */
    suspend fun getRevendedorSugerencias(): Result =
        when (val result = safeApiCall(errorHandler) { GetResellerSuggestionsCall(this)() }) {
            is Success -> Success(
                (result.data as SugerenciasBandejaResponseDto).sugerencias.map { dto ->
                    RevendedorSugerencia(
                        id = dto.id,
                        username = dto.username,
                        categoria = dto.categoria,
                        estado = dto.estado,
                        ultimoMensaje = dto.ultimoMensaje,
                        actualizadoEn = dto.actualizadoEn,
                        noLeidos = dto.noLeidos
                    )
                }
            )
            is ErrorState -> result
            is DefaultState -> result
        }

    suspend fun getRevendedorSugerenciaHilo(id: String): Result =
        when (val result = safeApiCall(errorHandler) { GetResellerThreadSuggestionCall(this, id)() }) {
            is Success -> Success((result.data as SugerenciasHiloResponseDto).mensajes.map { it.toModel() })
            is ErrorState -> result
            is DefaultState -> result
        }

    suspend fun responderRevendedorSugerencia(id: String, texto: String): Result =
        when (val result = safeApiCall(errorHandler) { RespondResellerSuggestionCall(this, id, texto)() }) {
            is Success -> (result.data as GenericResponseDto).mapGeneric()
            is ErrorState -> result
            is DefaultState -> result
        }

    private fun SugerenciaMensajeDto.toModel() = SugerenciaMensaje(autor, categoria, texto, creadoEn)
}
