/*
 * Renders one entry of the home feed's lazy list, chosen by index from sections. A TrackHolder
 * entry becomes the continue-watching row, and any other entry becomes a titled section whose
 * layout depends on its tipo. The class holds the screen state, the click callbacks and the
 * per-item progress map. Each row's content builder is wrapped in remember, keyed on exactly the
 * inputs it receives, so it is rebuilt only when one of them changes. asItemContent adapts invoke
 * to the lazy list's item lambda shape.
 */
package app.home.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.branodor.features.home.data.model.HomeItemModel
import feed.HomeSectionClick
import header.SectionHeader
import itemlist.renderItemList

class HomeFeedContent(
    private val state: State<HomeState>,
    private val onHeroClick: (String) -> Unit,
    private val onContinueWatchingClick: (String) -> Unit,
    private val onLiveTvClick: (String) -> Unit,
    private val onLiveRadioClick: (String) -> Unit,
    private val onTop10Click: (String) -> Unit,
    private val onRecentClick: (String) -> Unit,
    private val onSectionItemClick: (String) -> Unit,
    private val sections: List<Any>,
    private val progressByItem: Map<String, Float>
) {
    /**
     * index is used directly against sections with no bounds check, so it must lie in 0 until
     * sections.size.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = sections[index]
        when (item) {
            is TrackHolder -> {
                // With an empty continue-watching list this entry emits nothing at all, not even
                // the header.
                if (state.value.continueWatching.isNotEmpty()) {
                    Column {
                        SectionHeader("Continuar viendo", null)
                        LazyRow(
                            contentPadding = PaddingValues(horizontal = 16.dp),
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            content = remember(state, onHeroClick, onContinueWatchingClick) {
                                // The keys are the State holder and two callbacks, not
                                // state.value, so a new HomeState alone does not rebuild this
                                // builder.
                                HomeSectionClick(state, onHeroClick, onContinueWatchingClick, 2)
                            }
                        )
                    }
                }
            }
            else -> {
                // Every non-TrackHolder element of sections must be a SectionItem, otherwise this
                // cast throws ClassCastException.
                val section = (item as SectionItem).section
                Column {
                    SectionHeader(section.nombre, null)
                    // Only the four exact tipo strings get a dedicated LazyRow; any other value,
                    // including a misspelling, falls through to the generic list. Top10 spaces its
                    // items 8 dp apart, while the other rows use 12 dp.
                    when (section.tipo) {
                        "radio_en_vivo" -> LazyRow(
                            contentPadding = PaddingValues(horizontal = 16.dp),
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            content = remember(section, onLiveRadioClick) {
                                SectionRowContent(section, onLiveRadioClick, 1)
                            }
                        )
                        "top10" -> LazyRow(
                            contentPadding = PaddingValues(horizontal = 16.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            content = remember(section, onTop10Click, onRecentClick) {
                                HomeSectionClick(section, onTop10Click, onRecentClick, 3)
                            }
                        )
                        "recientes" -> LazyRow(
                            contentPadding = PaddingValues(horizontal = 16.dp),
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            content = remember(section, progressByItem, onTop10Click, onRecentClick) {
                                // Only this row and the generic list receive progressByItem, and a
                                // new map instance rebuilds this builder.
                                SectionListContent(section, progressByItem, onTop10Click, onRecentClick)
                            }
                        )
                        "tv_en_vivo" -> LazyRow(
                            contentPadding = PaddingValues(horizontal = 16.dp),
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            content = remember(section, onLiveTvClick) {
                                // Live TV and live radio share SectionRowContent and differ only
                                // in the callback and the trailing argument.
                                SectionRowContent(section, onLiveTvClick, 0)
                            }
                        )
                        else -> {
                            val items = section.items
                            // The fallback lays items out through renderItemList rather than its
                            // own LazyRow, still under the section header.
                            renderItemList(items,
                                remember(onTop10Click, onRecentClick, onSectionItemClick) {
                                    HomeSectionClick(onTop10Click, onRecentClick, onSectionItemClick, 4)
                                }, null, progressByItem)
                        }
                    }
                }
            }
        }
    }

    /** This content as the lazy list's item lambda (a class can't stand for a composable function type). */
    fun asItemContent(): @Composable LazyItemScope.(Int) -> Unit = { index -> invoke(this, index) }
}
