package app.series.download

import com.branodor.features.series.data.model.SeriesFilterModel
import com.branodor.features.series.data.model.SeriesGenreModel
import com.branodor.features.series.data.model.SeriesModel

/** UiState de la lista de series. */
data class SeriesListState(
    val series: List<SeriesModel> = emptyList(),
    val genres: List<SeriesGenreModel> = emptyList(),
    val filter: SeriesFilterModel = SeriesFilterModel(),
    val favoritos: List<SeriesModel> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
    val downloadingIds: Set<String> = emptySet(),
)
