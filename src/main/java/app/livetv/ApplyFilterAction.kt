/*
 * Loads channels for a filter through channelRepository and writes either the list or an error
 * message into the view model's uiState. On success it may also persist the list to localCache
 * under the current token. The loading flag is raised only when no channels are on screen yet, so
 * a refilter keeps the old list visible.
 */
package app.livetv

import app.player.state.ErrorState
import app.player.state.Success
import app.network.error.toErrorMessage
import com.branodor.features.live_tv.data.local.ChannelsListCachePayload
import com.branodor.features.live_tv.data.model.ChannelFilterModel
import com.branodor.features.live_tv.data.model.ChannelModel
import kotlinx.coroutines.flow.update

internal class ApplyFilterAction(
    private val viewModel: ChannelsViewModel,
    private val filter: ChannelFilterModel,
) {

    suspend operator fun invoke() {
        val empty = viewModel.uiState.value.channels.isEmpty()
        viewModel.uiState.update { it.copy(isLoading = empty, error = null) }
        when (val result = viewModel.channelRepository.loadChannels(filter)) {
            is Success -> {
                viewModel.uiState.update {
                    it.copy(channels = result.data as List<ChannelModel>, isLoading = false)
                }
                // Persistir el catálogo "En Vivo" en la caché local.
                // Solo cuando (a) hay una sección seleccionada, (b) no
                // estamos en favoritos, (c) el filter es el de "envivo"
                // (con cualquier categoría), (d) hay canales y
                // (e) tenemos acceptToken.
                val st = viewModel.uiState.value
                // State is re-read after the update, so the checks below see the newly written
                // channels rather than the list from before the load.
                val sec = st.seccion
                if (sec != null
                    && !st.esFavoritos
                    && st.filter == ChannelFilterModel(seccion = "envivo", categoria = st.filter.categoria)
                    && st.channels.isNotEmpty()
                ) {
                    // Without a token nothing is saved; the token is stored as perfilId, and
                    // savedAt is wall-clock milliseconds at the moment of saving.
                    val token = viewModel.tokenManager.getToken()
                    if (token != null) {
                        viewModel.localCache.save(
                            ChannelsListCachePayload(
                                savedAt = System.currentTimeMillis(),
                                perfilId = token,
                                seccion = sec,
                                channels = st.channels,
                            ),
                        )
                    }
                }
            }
            is ErrorState -> viewModel.uiState.update {
                // On error, isLoading is cleared but channels are left as they were, so a failed
                // refilter keeps the previous list alongside the error.
                it.copy(isLoading = false, error = toErrorMessage(result.error))
            }
            else -> Unit
        }
    }
}
