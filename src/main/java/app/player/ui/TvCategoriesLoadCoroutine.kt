/*
 * Replaces the view model's zapping categories with those returned by the API, keeping only
 * entries that have an id.
 */
package app.player.ui

import com.branodor.core.network.api.dto.live_tv.CategoriaListResponseDto
import com.branodor.features.player.data.model.CategoriaZap
import kotlinx.coroutines.flow.update

/**
 * Loads TV categories from the API; the current ones are kept on failure
 */
internal suspend fun loadTvCategories(viewModel: PlayerViewModel) {
    val response: CategoriaListResponseDto? =
        runCatching { viewModel.apiService.getTvCategorias() }.getOrNull()
    val categorias = response?.categorias
    if (!categorias.isNullOrEmpty()) {
        // Entries without an id map to null and are dropped. A missing name becomes an empty
        // string.
        val realCategories = categorias.map { cat ->
            val slug = cat.id ?: return@map null
            CategoriaZap(id = slug, nombre = cat.nombre ?: "")
        }.filterNotNull()
        // If no entry had an id, the state is left untouched.
        if (realCategories.isNotEmpty()) {
            viewModel._state.update { it.copy(zapCategorias = realCategories) }
        }
    }
}
