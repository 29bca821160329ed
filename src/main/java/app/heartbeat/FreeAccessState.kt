/*
 * Holds one snapshot of the free-tier flags and title lists, and answers whether content is
 * locked. Premium accounts pass every check, and a per-season episode cutoff takes precedence over
 * the set of premium seasons.
 */
package app.heartbeat

// Estado inmutable del acceso free.
data class FreeAccessState(
    val esPremium: Boolean,
    val tvModo: String,
    val radioLibre: Boolean,
    val peliculasLibre: Boolean,
    val seriesLibre: Boolean,
    val offlineLibre: Boolean,
    val whatsapp: String,
    val precioDesde: Float,
    val pelisFree: Set<String>,
    val temporadasPremium: Set<String>,
    val temporadasCorte: Map<String, Int>
) {
    /**
     * Non-premium users need seriesLibre. With no season the series is allowed, and a missing
     * episode is passed as 0, so only the premium-season set decides.
     */
    fun canWatch(serieId: String, season: Int?, episode: Int?): Boolean {
        if (esPremium) return true
        if (!seriesLibre) return false
        if (season != null) {
            return !isEpisodeBlocked(season, episode ?: 0, serieId)
        }
        return true
    }

    // Con corte por episodios se bloquean los posteriores al último gratis; si no, decide la temporada.
    fun isEpisodeBlocked(seasonNumber: Int, episode: Int, serieId: String): Boolean {
        val key = "${serieId}:${seasonNumber}"
        val allAllowed = temporadasCorte[key] ?: 0
        // For example, temporadasCorte["s1:2"] = 3 blocks episode 4 and allows episode 3. A
        // missing key or episode 0 falls through to the season check.
        if (allAllowed > 0 && episode > 0) {
            return episode > allAllowed
        }
        return isSeasonPremium(seasonNumber, serieId)
    }

    fun isSeasonPremium(seasonNumber: Int, serieId: String): Boolean {
        val key = "${serieId}:${seasonNumber}"
        return temporadasPremium.contains(key)
    }

    /**
     * toInt truncates, so 19.9 shows as 19. A zero or negative price gives no label.
     */
    fun precioDesdeLabel(): String {
        if (precioDesde <= 0f) return ""
        return "Desde S/ ${precioDesde.toInt()} al mes"
    }

    override fun toString(): String =
        "Estado(esPremium=$esPremium, tvModo=$tvModo, radioLibre=$radioLibre, peliculasLibre=$peliculasLibre" +
            ", seriesLibre=$seriesLibre, offlineLibre=$offlineLibre, whatsapp=$whatsapp, precioDesde=$precioDesde" +
            ", pelisFree=$pelisFree, temporadasPremium=$temporadasPremium, temporadasCorte=$temporadasCorte)"
}
