package app.home.ui2

import androidx.compose.foundation.lazy.LazyListScope
import app.main.NavigationRouteLambda
import app.password.SwitchLambda
import com.branodor.features.home.data.model.SeccionInicioModel
import androidx.compose.runtime.MutableState

// ═══════════════════════════════════════════════════════════════
// CLASE EXTERNA PARA EL LAZYCOLUMN
// ═══════════════════════════════════════════════════════════════
class LazyColumnContent(
    private val listState:       MutableState<Any?>,
    private val onMovieClick:    (String) -> Unit,
    private val onSeriesClick:   (String) -> Unit,
    private val onSearchClick:   (String) -> Unit,
    private val onFavoriteClick: (String) -> Unit,
    private val onPlayClick:     (String) -> Unit,
    private val onMoreClick:     (String) -> Unit,
    private val onSeeAllClick:   (String) -> Unit,
    private val sections: List<SeccionInicioModel>,
    private val sectionIndex: Map<String, Int>
) : LazyListScope.() -> Unit {

    // LazyListScope.() -> Unit es el tipo que espera
    // LazyColumn en su parámetro 'content'. Es un lambda con contexto de receptor.
    override fun invoke(p1: LazyListScope) {
        // Alias only; every item below is emitted into the same LazyListScope.
        val items: LazyListScope = p1

        // The hero row is always first with the fixed key "hero"; no section key may equal it,
        // because LazyColumn rejects duplicate keys.
        items.item(
            key         = "hero",
            contentType = "hero",
            content     = HeroCarouselContent(
                listState     = listState,
                onMovieClick  = onMovieClick,
                onSeriesClick = onSeriesClick
            )
        )

        // ── Secciones restantes ──
        items.items(
            count       = sections.size,
            key         = NavigationRouteLambda(5, SwitchLambda(3), sections),
            contentType = NavigationRouteLambda(6, SwitchLambda(4), sections),
            itemContent = HomeFeedContent(
                listState        = listState,
                onSearchClick    = onSearchClick,
                onFavoriteClick  = onFavoriteClick,
                onPlayClick      = onPlayClick,
                onMoreClick      = onMoreClick,
                onMovieClick     = onMovieClick,
                onSeriesClick    = onSeriesClick,
                onSeeAllClick    = onSeeAllClick,
                sections         = sections,
                sectionIndex     = sectionIndex
            )
        )
    }
}
