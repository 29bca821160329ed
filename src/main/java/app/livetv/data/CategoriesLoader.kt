package app.livetv.data

import com.branodor.features.live_tv.data.model.CategoriaModel

/**
 * use case: categorías de TV en vivo; se descartan las que no traen id.
 */
class CategoriesLoader(private val repository: ChannelRepository) {

    suspend operator fun invoke(): List<CategoriaModel> {
        val response = repository.apiService.getTvCategorias()
        return response.categorias.orEmpty().mapNotNull { dto ->
            val id = dto.id ?: return@mapNotNull null
            // A missing name becomes an empty string, a missing icon stays null, and a missing
            // channel count becomes zero.
            CategoriaModel(id, dto.nombre ?: "", dto.icono, dto.totalCanales ?: 0)
        }
    }
}
