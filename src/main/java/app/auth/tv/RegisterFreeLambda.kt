package app.auth.tv

import app.network.error.toErrorMessage
import android.provider.Settings
import app.network.error.ApiException
import app.player.state.DefaultState
import app.player.state.ErrorState
import app.player.state.Success
import com.branodor.features.auth.data.model.LoginResponse
import com.branodor.features.auth.data.model.RegisterFreeRequest

/**
 * TV-specific free profile registration using
 * [com.branodor.features.auth.data.model.RegisterFreeRequest].
 *
 * The server returns a [LoginResponse] on success. We close that session
 * and emit the success state, whose screen asks the user to sign in.
 */
class RegisterFreeLambda(private val viewModel: TvAuthViewModel, private val name: String, private val username: String, private val phone: String) {
    suspend fun invoke() {
        viewModel._uiState.value = LoginUiState(isLoading = true)

        // Reading ANDROID_ID may throw or return blank. runCatching and takeIf turn both cases
        // into null, so registration still goes ahead without a device id.
        val androidId = runCatching {
            Settings.Secure.getString(
                viewModel.appContext.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        }.getOrNull()?.takeIf { it.isNotBlank() }

        // User and phone are trimmed but the password is sent as typed; the trimmed user is stored
        // on success.
        val request = RegisterFreeRequest(
            username = name.trim(),
            password = username,
            celular  = phone.trim(),
            androidId = androidId,
        )

        when (val result = viewModel.registerRepository.register(request)) {
            is Success -> {
                viewModel.username = request.username
                // Assumes a Success from register carries a LoginResponse; any other type throws
                // ClassCastException. Premium only on an exact, case-sensitive "premium".
                val isPremium = (result.data as LoginResponse).usuario.acceso == "premium"
                // The new account's session is closed before the success state is published, so
                // the user signs in on the login screen.
                viewModel.sessionManager.repository.logout()
                viewModel._uiState.value = LoginUiState(creada = true, conTrial = isPremium)
            }
            is ErrorState -> {
                val error = result.error
                // The last flag is true only for an ApiException whose server code is
                // PHONE_EXISTS; every other failure leaves it false.
                viewModel._uiState.value = LoginUiState(
                    error = toErrorMessage(error),
                    numeroYaRegistrado = (error as? ApiException)
                        ?.serverCode == "PHONE_EXISTS",
                )
            }
            is DefaultState -> viewModel._uiState.value =
                LoginUiState(isLoading = true)
        }
    }
}
