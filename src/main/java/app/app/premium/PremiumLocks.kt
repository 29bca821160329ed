package app.premium

/**
 * Candados premium de la cuenta: qué temporadas llevan ★ y dónde corta la parte gratis
 * de cada temporada.
 */
data class PremiumLocks(
    val cuentaFree: Boolean,
    val series: Boolean,
    val peliculasFree: Set<String>,
    /** Claves "serieId:temporada" de las temporadas premium. */
    val temporadasPremium: Set<String>,
    /** "serieId:temporada" → número del último capítulo gratis. */
    val temporadasCorte: Map<String, Int>,
    val tvModo: String?,
    val radioLibre: Boolean,
) {
    /** true si el capítulo pasa el corte de su temporada; sin corte, si la temporada es premium. */
    fun seasonLocked(seasonNum: Int, seasonId: Int, serieId: String): Boolean {
        // A missing or zero cut means the season has no cut, so the premium set decides.
        val cut = temporadasCorte["$serieId:$seasonNum"] ?: 0
        // With cut 5, seasonId 6 is locked and 5 stays free; a seasonId of zero or below falls
        // back.
        return if (cut > 0 && seasonId > 0) seasonId > cut else isSeasonPremium(seasonNum, serieId)
    }
    fun isSeasonPremium(seasonNum: Int, serieId: String): Boolean =
        "$serieId:$seasonNum" in temporadasPremium
}
