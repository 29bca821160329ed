package app.radio.data

import app.livetv.LiveTvRepository
import com.branodor.features.radio.data.model.RadioCategoriaModel

/**
 * The radio list's categories (LoadStationsJob puts them in RadioListState.categorias): the
 * server's radio categories with their names, as CategoriesLoader reads the live ones; a category
 * without an id is left out.
 */
class FetchStations(private val repository: LiveTvRepository) {
    suspend operator fun invoke(): List<RadioCategoriaModel> =
        repository.apiService.getRadioCategorias().categorias.orEmpty().mapNotNull { dto ->
            val id = dto.id ?: return@mapNotNull null
            RadioCategoriaModel(id, dto.nombre ?: "", dto.icono, dto.totalEstaciones ?: 0)
        }
}
