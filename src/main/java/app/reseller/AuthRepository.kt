/*
 * Handles login, registration, profile and session requests against ApiService and turns their
 * replies into Result values. Every public method except checkHealth runs its request inside
 * safeApiCall with the shared ErrorHandler. It then uses mapSuccess to convert the DTO held by a
 * Success into a model-bearing Success or an ErrorState, and other states pass through untouched.
 * The private to...Result extensions decide when a response body counts as success. The file-level
 * mappers copy DTO fields into UsuarioModel and PerfilModel.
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
import com.branodor.core.network.api.dto.auth.AvatarListResponseDto
import com.branodor.core.network.api.dto.auth.GenericResponseDto
import com.branodor.core.network.api.dto.auth.LoginResponseDto
import com.branodor.core.network.api.dto.auth.PerfilDto
import com.branodor.core.network.api.dto.auth.PerfilesResponseDto
import com.branodor.core.network.api.dto.auth.RegisterFreeRequestDto
import com.branodor.core.network.api.dto.auth.SelectPerfilRequestDto
import com.branodor.core.network.api.dto.auth.UpdatePerfilRequestDto
import com.branodor.core.network.api.dto.auth.UsuarioDto
import com.branodor.features.auth.data.model.CreatePerfilRequest
import com.branodor.features.auth.data.model.LoginRequest
import com.branodor.features.auth.data.model.LoginResponse
import com.branodor.features.auth.data.model.PerfilModel
import com.branodor.features.auth.data.model.ProfilesInfo
import com.branodor.features.auth.data.model.RegisterFreeRequest
import com.branodor.features.auth.data.model.UpdatePerfilRequest
import com.branodor.features.auth.data.model.UsuarioModel
import retrofit2.Response

class AuthRepository(
    val apiService: ApiService,
    private val errorHandler: ErrorHandler
) {

    // ============== AUTH ==============

    suspend fun login(request: LoginRequest): Result = safeApiCall(errorHandler) {
        // The type argument given to mapSuccess must match the payload the wrapped call produces,
        // because the cast inside mapSuccess is unchecked and a mismatch only surfaces when the
        // transform reads the value.
        LoginCall(this, request)()
    }.mapSuccess<LoginResponseDto> { it.toLoginResult() }

    suspend fun logout(): Result = safeApiCall(errorHandler) {
        apiService.logout()
    }.mapSuccess<GenericResponseDto> { it.toGenericResult() }

    suspend fun registerFree(request: RegisterFreeRequest): Result = safeApiCall(errorHandler) {
        // Arguments are positional, so their order must follow the RegisterFreeRequestDto
        // constructor's parameter order.
        apiService.registroFree(RegisterFreeRequestDto(request.username, request.password, request.celular, request.androidId, request.codigoReferido))
    }.mapSuccess<LoginResponseDto> { it.toLoginResult() }

    /**
     * Runs outside safeApiCall: a non-2xx response and any thrown Exception both yield false, so
     * callers cannot tell an unreachable server from an error status.
     */
    suspend fun checkHealth(): Boolean = try {
        apiService.getHealth().isSuccessful
    } catch (e: Exception) {
        false
    }

    // ============== PROFILES ==============

    suspend fun getPerfiles(): Result = safeApiCall(errorHandler) {
        GetProfilesCall(this)()
    }.mapSuccess<PerfilesResponseDto> { it.toPerfilesResult() }

    suspend fun getProfilesInfo(): Result = safeApiCall(errorHandler) {
        GetProfileListCall(this)()
    }.mapSuccess<PerfilesResponseDto> { it.toProfilesInfoResult() }

    suspend fun selectPerfil(token: String, perfilId: String, pin: String?): Result = safeApiCall(errorHandler) {
        // The raw token gets the "Bearer " prefix here, so callers must pass it without one;
        // passing "Bearer abc" would send "Bearer Bearer abc".
        apiService.seleccionarPerfil(perfilId, "Bearer $token", SelectPerfilRequestDto(pin))
    }.mapSuccess<PerfilesResponseDto> { it.toPerfilResult() }

    suspend fun createPerfil(request: CreatePerfilRequest): Result = safeApiCall(errorHandler) {
        CreateProfileCall(this, request)()
    }.mapSuccess<PerfilesResponseDto> { it.toCreatePerfilResult() }

    suspend fun updatePerfil(token: String, perfilId: String, request: UpdatePerfilRequest): Result = safeApiCall(errorHandler) {
        // Like selectPerfil, this prefixes the token itself, and the six update fields are passed
        // positionally in the UpdatePerfilRequestDto constructor's order.
        apiService.actualizarPerfil(perfilId, "Bearer $token", UpdatePerfilRequestDto(request.nombre, request.avatar, request.esInfantil, request.idioma, request.subtitulos, request.calidad))
    }.mapSuccess<PerfilesResponseDto> { it.toUpdatePerfilResult() }

    suspend fun deleteProfile(profileId: String): Result = safeApiCall(errorHandler) {
        DeleteProfileCall(this, profileId)()
    }.mapSuccess<GenericResponseDto> { it.toGenericResult() }

    // ============== SESSION ==============

    suspend fun getAvatares(): Result = safeApiCall(errorHandler) {
        apiService.getAvatares()
    }.mapSuccess<AvatarListResponseDto> { it.toAvatarsResult() }

    suspend fun verifySession(): Result = safeApiCall(errorHandler) {
        apiService.verificarSesion()
    }.mapSuccess<LoginResponseDto> { it.toUsuarioResult() }

    suspend fun changePin(userId: String, currentPin: String?, newPin: String): Result = safeApiCall(errorHandler) {
        // Here the Success payload is treated as a retrofit Response, so the HTTP status alone
        // decides the outcome, and every non-2xx reply maps to the same generic message.
        ChangePinCall(this, userId, currentPin, newPin)()
    }.mapSuccess<Response<*>> { response ->
        if (response.isSuccessful) Success(Unit)
        else ErrorState(UnknownError(message = "Error al cambiar PIN"))
    }

    // Helper functions

    private fun LoginResponseDto.toLoginResult(): Result =
        if (token != null) {
            // A token without a usuario is still a failure; both must be present for Success.
            usuario?.let { Success(LoginResponse(token, it.toUsuarioModel())) }
                ?: ErrorState(UnknownError(message = "Usuario inválido"))
        } else {
            // Without a token, a server code is kept: code 401 with error "x" becomes
            // ApiException(401, "x"), while a null code falls back to the error text or a fixed
            // message.
            ErrorState(code?.let { ApiException(it, error) } ?: UnknownError(message = error ?: "Respuesta inválida del servidor"))
        }

    /**
     * Only a null list is an error; an empty perfiles list yields Success with an empty list.
     */
    private fun PerfilesResponseDto.toPerfilesResult(): Result =
        perfiles?.let { list -> Success(list.map { it.toPerfilModel() }) }
            ?: ErrorState(UnknownError(message = "Sin perfiles"))

    private fun PerfilesResponseDto.toProfilesInfoResult(): Result =
        perfiles?.let { list ->
            val models = list.map { it.toPerfilModel() }
            // Missing limits get defaults: three profiles with a null limitePerfiles give limite
            // 3, a null maxPerfiles gives 6, and a null whatsappUpsell gives an empty string.
            Success(ProfilesInfo(
                profiles = models,
                limite = limitePerfiles ?: models.size,
                maxPerfiles = maxPerfiles ?: 6,
                whatsappUpsell = whatsappUpsell ?: ""
            ))
        } ?: ErrorState(UnknownError(message = "Sin perfiles"))

    /**
     * Unlike create and update, selection keeps the server's code through ApiException when no
     * perfil is returned.
     */
    private fun PerfilesResponseDto.toPerfilResult(): Result =
        perfil?.let { Success(it.toPerfilModel()) }
            ?: ErrorState(code?.let { ApiException(it, error) } ?: UnknownError(message = error ?: "Perfil no encontrado"))

    /**
     * The server code is dropped here; only the error text, or a fixed message, reaches the
     * ErrorState.
     */
    private fun PerfilesResponseDto.toCreatePerfilResult(): Result =
        perfil?.let { Success(it.toPerfilModel()) }
            ?: ErrorState(UnknownError(message = error ?: "Error al crear perfil"))

    private fun PerfilesResponseDto.toUpdatePerfilResult(): Result =
        perfil?.let { Success(it.toPerfilModel()) }
            ?: ErrorState(UnknownError(message = error ?: "Error al actualizar perfil"))

    /**
     * A null avatar list becomes an empty Success, so this mapping never produces an error.
     */
    private fun AvatarListResponseDto.toAvatarsResult(): Result =
        Success(avatares.orEmpty())

    /**
     * Only usuario is read; any token in the response is ignored for session checks.
     */
    private fun LoginResponseDto.toUsuarioResult(): Result =
        usuario?.let { Success(it.toUsuarioModel()) }
            ?: ErrorState(UnknownError(message = "Sesión inválida"))

    /**
     * The success flag alone decides the outcome, and a failure carries the code and error the
     * same way as a login without a token.
     */
    private fun GenericResponseDto.toGenericResult(): Result =
        if (success) Success(Unit)
        else ErrorState(code?.let { ApiException(it, error) } ?: UnknownError(message = error ?: "Operación fallida"))
}

// DTO to Model mappers
private fun UsuarioDto.toUsuarioModel() = UsuarioModel(
    id = id,
    username = username,
    email = email,
    celular = celular,
    plan = plan,
    acceso = acceso,
    limitePerfiles = limitePerfiles,
    estado = estado,
    diasRestantes = diasRestantes,
    esAdmin = esAdmin,
    esRevendedor = esRevendedor,
    creditosPersonal = creditosPersonal,
    creditosDuo = creditosDuo,
    creditosFamiliar = creditosFamiliar
)

private fun PerfilDto.toPerfilModel() = PerfilModel(
    id = id,
    cuentaId = cuentaId,
    nombre = nombre,
    avatar = avatar,
    tienePin = tienePin,
    esInfantil = esInfantil,
    idioma = idioma,
    subtitulos = subtitulos,
    calidad = calidad
)

// Maps the payload of a successful call; errors and other states pass through unchanged
@Suppress("UNCHECKED_CAST")
internal inline fun <T> Result.mapSuccess(transform: (T) -> Result): Result =
    when (this) {
        is Success -> transform(data as T)
        is ErrorState, is DefaultState -> this
    }
