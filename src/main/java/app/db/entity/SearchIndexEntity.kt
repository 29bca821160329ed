package app.db.entity

/**
 * Keeps normalized title forms beside the raw titulo; anio and puntuacion may be null.
 */
internal data class SearchIndexEntity(
    val id: String,
    val contentId: String,
    val tipo: String,
    val titulo: String,
    val tituloNormalizado: String,
    val alternoNormalizado: String,
    val posterUrl: String?,
    val anio: Int?,
    val puntuacion: Double?,
    val updatedAt: Long,
)
