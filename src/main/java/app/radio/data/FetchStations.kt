package app.radio.data

import app.livetv.LiveTvRepository
import com.branodor.features.radio.data.model.RadioFilterModel

/**
 * The radio list's categories (LoadStationsJob puts them in RadioListState.categorias):
 * the category ids of all stations, once each, in the order the stations come.
 */
class FetchStations(private val repository: LiveTvRepository) {
    suspend operator fun invoke(): List<String> =
        repository.getEstaciones(RadioFilterModel()).mapNotNull { it.categoriaId }.distinct()
}
