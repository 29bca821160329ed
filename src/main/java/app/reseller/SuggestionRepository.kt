package app.reseller

import app.common.safeApiCall
import app.network.error.ErrorHandler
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
    suspend fun getSugerenciasHilo(): Result = safeApiCall(errorHandler) {
        GetThreadSuggestionsCall(this)()
    }.mapSuccess<SugerenciasHiloResponseDto> { Success(it.mensajes.map { dto -> dto.toModel() }) }

    /** How many replies in the user's thread are unread. */
    suspend fun getSugerenciasNoLeidos(): Result = safeApiCall(errorHandler) {
        GetUnreadSuggestionsCall(this)()
    }.mapSuccess<SugerenciasNoLeidosResponseDto> { Success(it.noLeidos) }

    /** How many suggestions are unread in the admin panel (the admin notifier polls it). */
    suspend fun getAdminSugerenciasNoLeidos(): Result = safeApiCall(errorHandler) {
        GetAdminUnreadSuggestionsCall(this)()
    }.mapSuccess<SugerenciasNoLeidosResponseDto> { Success(it.noLeidos) }

    suspend fun enviarSugerencia(categoria: String, texto: String): Result = safeApiCall(errorHandler) {
        SendSuggestionCall(this, categoria, texto)()
    }.mapSuccess<GenericResponseDto> { it.mapGeneric() }

    /** The reseller's inbox: one summary per client thread. */
    suspend fun getRevendedorSugerencias(): Result = safeApiCall(errorHandler) {
        GetResellerSuggestionsCall(this)()
    }.mapSuccess<SugerenciasBandejaResponseDto> { response ->
        Success(
            response.sugerencias.map { dto ->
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
    }

    /** How many client messages are unread in the reseller's inbox. */
    suspend fun getRevendedorSugerenciasNoLeidos(): Result = safeApiCall(errorHandler) {
        GetResellerUnreadSuggestionsCall(this)()
    }.mapSuccess<SugerenciasNoLeidosResponseDto> { Success(it.noLeidos) }

    suspend fun getRevendedorSugerenciaHilo(id: String): Result = safeApiCall(errorHandler) {
        GetResellerThreadSuggestionCall(this, id)()
    }.mapSuccess<SugerenciasHiloResponseDto> { Success(it.mensajes.map { dto -> dto.toModel() }) }

    suspend fun responderRevendedorSugerencia(id: String, texto: String): Result = safeApiCall(errorHandler) {
        RespondResellerSuggestionCall(this, id, texto)()
    }.mapSuccess<GenericResponseDto> { it.mapGeneric() }

    private fun SugerenciaMensajeDto.toModel() = SugerenciaMensaje(autor, categoria, texto, creadoEn)
}
