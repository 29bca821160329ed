package home.remote

/**
 * What fetchEnrichment reads from a movie's or series' detail to fill gaps in a home item:
 * synopsis, backdrop and logo (URLs already absolute).
 */
data class TrackHolder(
    val sinopsis: String?,
    val backdropUrl: String?,
    val logoUrl: String?,
)
