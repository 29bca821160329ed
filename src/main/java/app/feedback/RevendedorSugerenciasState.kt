package app.feedback

import com.branodor.features.auth.data.model.RevendedorSugerencia
import com.branodor.features.auth.data.model.SugerenciaMensaje

/**
 * The reseller's suggestion screen (SearchViewModel): the inbox, the open thread (selId, with the
 * client's name selUser as its title) and its messages, and whether a reply is being sent.
 */
data class RevendedorSugerenciasState(
    val cargando: Boolean = false,
    val conversaciones: List<RevendedorSugerencia> = emptyList(),
    val selId: String? = null,
    val selUser: String = "",
    val mensajes: List<SugerenciaMensaje> = emptyList(),
    val enviando: Boolean = false
)
