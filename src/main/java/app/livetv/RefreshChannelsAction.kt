/*
 * Loads categories from epgRepository and stores them in uiState; any non-Success result returns
 * early and leaves categories, the loading flag and the error untouched.
 */
package app.livetv

import app.player.state.Success
import com.branodor.features.live_tv.data.model.CategoriaModel
import kotlinx.coroutines.flow.update

internal class RefreshChannelsAction(private val viewModel: ChannelsViewModel) {

    suspend operator fun invoke() {
        val r = viewModel.epgRepository.loadCategorias() as? Success ?: return
        viewModel.uiState.update { it.copy(categorias = r.data as List<CategoriaModel>) }
    }
}
