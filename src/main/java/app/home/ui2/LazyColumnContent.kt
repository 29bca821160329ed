/*
 * Fills the home LazyColumn with a hero carousel followed by one entry per section. The hero and
 * every feed entry share listState, so a new HomeState in that holder reaches both. Section keys
 * and content types come from ItemKeyLambda instances built over sections. The progress values for
 * the feed come from sectionIndex.
 */
package app.home.ui2

import androidx.compose.foundation.lazy.LazyListScope
import app.main.NavigationRouteLambda
import app.password.ItemKeyLambda
import com.branodor.features.home.data.model.SeccionInicioModel
import androidx.compose.runtime.MutableState

// ═══════════════════════════════════════════════════════════════
// CLASE EXTERNA PARA EL LAZYCOLUMN
// ═══════════════════════════════════════════════════════════════
class LazyColumnContent(
    private val listState:       MutableState<HomeState>,
    private val onMovieClick:    (String) -> Unit,
    private val onSeriesClick:   (String) -> Unit,
    private val onSearchClick:   (String) -> Unit,
    private val onFavoriteClick: (String) -> Unit,
    private val onPlayClick:     (String) -> Unit,
    private val onMoreClick:     (String) -> Unit,
    private val onSeeAllClick:   (String) -> Unit,
    private val sections: List<SeccionInicioModel>,
    private val sectionIndex: Map<String, Float>
) : (LazyListScope) -> Unit {

    // LazyListScope.() -> Unit es el tipo que espera
    // LazyColumn en su parámetro 'content'. Es un lambda con contexto de receptor.
    override fun invoke(p1: LazyListScope) {
        // The callbacks reach HomeFeedContent under other parameter names: onSearchClick as
        // onHeroClick, onFavoriteClick as onContinueWatchingClick, onPlayClick as onLiveTvClick,
        // onMoreClick as onLiveRadioClick, onMovieClick as onTop10Click, onSeriesClick as
        // onRecentClick, and onSeeAllClick as onSectionItemClick.
        val items: LazyListScope = p1

        // Added first, so the carousel always sits at index 0. Its fixed key "hero" must not equal
        // any section key, because LazyColumn keys have to be unique. With an empty sections list,
        // only this item is shown.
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
            key         = ItemKeyLambda(5, NavigationRouteLambda(3), sections),
            contentType = ItemKeyLambda(6, NavigationRouteLambda(4), sections),
            itemContent = HomeFeedContent(
                state            = listState,
                onHeroClick      = onSearchClick,
                onContinueWatchingClick = onFavoriteClick,
                onLiveTvClick    = onPlayClick,
                onLiveRadioClick = onMoreClick,
                onTop10Click     = onMovieClick,
                onRecentClick    = onSeriesClick,
                onSectionItemClick = onSeeAllClick,
                sections         = sections,
                progressByItem   = sectionIndex
            ).asItemContent()
        )
    }
}
