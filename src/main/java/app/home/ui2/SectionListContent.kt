/*
 * Lays out one section's items as lazy entries for a horizontal list, one entry per element of
 * section.items. Keys and content types come from LazyItemKeyProvider instances over that same
 * list. HomeItemRenderer draws each index using the progress map and both click callbacks.
 */
package app.home.ui2

import androidx.compose.foundation.lazy.LazyListScope
import app.feedback.LazyItemKeyProvider
import app.radio.list.HomeItemRenderer
import com.branodor.features.home.data.model.HomeItemModel
import com.branodor.features.home.data.model.SeccionInicioModel

// ═══════════════════════════════════════════════════════════════
// CLASE EXTERNA PARA LA LISTA HORIZONTAL
// ═══════════════════════════════════════════════════════════════
class SectionListContent(
    private val section: SeccionInicioModel,
    private val progressById: Map<String, Float>,
    private val onItemClick: (String) -> Unit,
    private val onSeeAllClick: (String) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(p1: LazyListScope) {
        // A section with no items adds no entries.
        p1.items(
            section.items.size,
            key = LazyItemKeyProvider(15, section.items) as (Int) -> Any,
            contentType = LazyItemKeyProvider(16, section.items),
            itemContent = HomeItemRenderer(
                section.items,
                progressById,
                onItemClick,
                onSeeAllClick,
                7
            )
        )
    }
}
