/*
 * Holds one immutable snapshot of the radio list screen, which the jobs in this package replace
 * with copy under a compareAndSet retry loop.
 */
package app.radio.list

import com.branodor.features.radio.data.model.RadioCategoriaModel
import com.branodor.features.radio.data.model.RadioFilterModel
import com.branodor.features.radio.data.model.RadioStationModel

data class RadioListState(
    val stations: List<RadioStationModel>,
    val filter: RadioFilterModel,
    val isLoading: Boolean,
    val error: String?,
    val seccion: String?,
    val esFavoritos: Boolean,
    val categorias: List<RadioCategoriaModel>,
    val categoriaId: String?
)
