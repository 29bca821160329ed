/*
 * Sends a clicked home item to the movie or series callback, depending on its tipo.
 */
package app.home.ui2

import com.branodor.features.home.data.model.HomeItemModel

// ── Clic → ruta correcta según tipo ──────────────────────────────────
class ItemClickAction(
    private val item: HomeItemModel,
    private val onMovieClick: (String) -> Unit,
    private val onSeriesClick: (String) -> Unit,
    private val displayMode: Int
) : () -> Unit {

    override fun invoke() {
        // Both branches route the same way. For example, tipo "pelicula" with id "42" calls
        // onMovieClick("42"), and "serie" calls onSeriesClick. Any other tipo calls neither
        // callback.
        when (displayMode) {
            1 -> {
                val tipo = item.tipo
                if (tipo == "pelicula") onMovieClick(item.id)
                else if (tipo == "serie") onSeriesClick(item.id)
            }
            else -> {
                val tipo = item.tipo
                if (tipo == "pelicula") onMovieClick(item.id)
                else if (tipo == "serie") onSeriesClick(item.id)
            }
        }
    }
}
