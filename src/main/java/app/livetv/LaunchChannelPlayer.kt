/*
 * Handles a requested live-channel launch by either opening the player or posting a message. A
 * selected channel with a blank stream URL stops with a Premium notice. Otherwise, if playable
 * channels exist, every listed channel goes into the player config for zapping, with the selected
 * one's position as the start index. If no channels are playable, the state's error or a generic
 * all-Premium notice goes to playerErrorMessage.
 */
package app.livetv

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.leanback.transition.c_2
import com.branodor.features.player.data.model.CanalZap
import com.branodor.features.player.data.model.CategoriaZap
import com.branodor.features.player.data.model.PlayerConfig
import com.branodor.features.player.data.model.PlayerType

/**
 * Lanza el reproductor en vivo para el canal elegido, pasando los canales
 * y las categorías de la sección actual para el zapping.
 */
fun LaunchChannelPlayer(
    launchRequested: Boolean,
    channelId: String?,
    hasPlayableChannels: Boolean,
    context: Context,
    categoryTitle: String?,
    sectionKey: String?,
    onPlayerLaunched: () -> Unit,
    state: MutableState<ChannelsListState>,
    playerErrorMessage: MutableState<String?>
) {
    if (!launchRequested) return
    // Null when channelId is null or no listed channel has that id; in that case the launch can
    // still proceed with an empty URL.
    val selectedChannel = channelId?.let { state.value.channels.firstOrNull { c -> c.id == it } }
    // A channel without a stream URL is Premium: show an upgrade nudge
    // instead of launching the player.
    if (selectedChannel != null && selectedChannel.streamUrl.isBlank()) {
        playerErrorMessage.value = "Este canal es Premium. Pásate a Premium para verlo."
        return
    }
    if (hasPlayableChannels) {
        val currentChannels = state.value.channels
        // Falls back to "envivo" when no section is set, and is passed on as the config's
        // categoryId.
        val sectionName = state.value.seccion ?: "envivo"
        val currentCategories = state.value.categorias
        val channelZaps = currentChannels.map {
            // The fifth argument flags each channel whose stream URL is blank.
            CanalZap(it.id, it.numero, it.nombre, it.imagenLista(), it.streamUrl.isBlank(), it.esFavorito, it.gratis)
        }
        // For example, list [a, b, c] with b selected gives 1, and no selection gives -1.
        val startIndex = if (selectedChannel != null) channelZaps.indexOfFirst { it.id == selectedChannel.id } else -1
        val launchUrl = if (selectedChannel == null) "" else {
            val host = "https://api.example"
            "$host/api/tvenvivo/proxy/${selectedChannel.id}"
        }

        val playerType = PlayerType.LIVE

        val playerConfig = PlayerConfig(
            url = launchUrl,
            type = playerType,
            title = selectedChannel?.nombre ?: "TV en vivo",
            contentId = if (selectedChannel != null) "live-${selectedChannel.id}" else "",
            kind = "LIVE_TV",
            sectionTitle = categoryTitle,
            sectionId = sectionKey,
            imageUrl = selectedChannel?.imagenLista(),
            channels = channelZaps,
            startIndex = startIndex,
            categoryId = sectionName,
            autoPlay = true,
            categories = currentCategories.map { CategoriaZap(it.id, it.nombre) }
        )

        val intent: Intent = c_2.s(context, playerConfig)
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION))
        // Runs only after startActivity returns without throwing; the Premium and error paths
        // never call it.
        onPlayerLaunched()
    } else {
        val streamError = state.value.error
        if (streamError != null) {
            playerErrorMessage.value = streamError
        } else {
            playerErrorMessage.value = "Todos los canales de esta sección son Premium. Pásate a Premium para verlos."
        }
    }
}
