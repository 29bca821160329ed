/*
 * Fetches the support WhatsApp number through the view model's API and builds a wa.me link
 * carrying a prefilled recovery message. The link, or an error, is published into the view model's
 * state for the screen to act on.
 */
package app.recovery

import java.net.URLEncoder

internal class RequestWhatsappLink(
    private val viewModel: RecoveryViewModel,
    private val phoneNumber: String
) {
    suspend operator fun invoke() {


        val soporteUrl = viewModel.mutableState

        // Replacing the whole state clears any earlier error and abrirUrl while loading.
        soporteUrl.value = RecoveryUiState(isLoading = true)
        // A failed support lookup counts as an empty number
        val whatsapp = runCatching {
            val soporteResponse = viewModel.api.getSoporte()
            soporteResponse.whatsapp
        }.getOrNull().orEmpty()


        // Blank covers a failed call, a null field and an empty number alike.
        if (whatsapp.isBlank()) {
            soporteUrl.value = RecoveryUiState(
                error = "No pudimos contactar al soporte. Intenta de nuevo en unos minutos."
            )
        } else {

            val mensaje = phoneNumber


            // A blank phone leaves out the sentence giving the registered number.
            val texto = if (mensaje.isBlank()) {
                "Hola, quiero recuperar mi cuenta de LumenTV."
            } else {
                "Hola, quiero recuperar mi cuenta de LumenTV. " +
                        "Mi número registrado es $mensaje."
            }


            // URLEncoder form-encodes the text, so spaces become '+' and 'ú' becomes %C3%BA. The
            // support number is inserted as is.
            val urlFinal = "https://wa.me/$whatsapp" +
                    "?text=" + URLEncoder.encode(texto, "UTF-8")


            soporteUrl.value = RecoveryUiState(
                isLoading = false, error = null, abrirUrl = urlFinal
            )
        }
    }
}
