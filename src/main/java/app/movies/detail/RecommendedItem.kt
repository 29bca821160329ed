/*
 * Immutable value for one recommended entry, where posterUrl may be null.
 */
package app.movies.detail

data class RecommendedItem(
    val id: String,
    val titulo: String,
    val posterUrl: String?,
    val esSerie: Boolean,
)
