/*
 * Adds one lazy entry per item of a section and picks one of two SectionItemContent setups based
 * on displayMode. Both branches use the same item list and click callback. They differ only in the
 * numeric arguments given to the key providers and the renderer.
 */
package app.home.ui2

import androidx.compose.foundation.lazy.LazyListScope
import app.feedback.LazyItemKeyProvider
import app.home.cards.SectionItemContent
import com.branodor.features.home.data.model.HomeItemModel
import com.branodor.features.home.data.model.SeccionInicioModel

class SectionRowContent(
    private val section: SeccionInicioModel,
    private val onItemClick: (String) -> Unit,
    private val displayMode: Int
) : (LazyListScope) -> Unit {

    override fun invoke(p1 : LazyListScope) {
        val items = section.items

        when {
            // Any non-zero mode takes this branch, negatives included. For example, displayMode 1
            // or -1 lands here, and only 0 reaches else.
            displayMode != 0 -> {
                p1.items(
                    count = items.size,
                    key = LazyItemKeyProvider(13, items) as (Int) -> Any,
                    contentType = LazyItemKeyProvider(14, items),
                    itemContent = SectionItemContent(
                        3,
                        onItemClick = onItemClick,
                        items = items
                    )
                )
            }

            else -> {
                p1.items(
                    count = items.size,
                    key = LazyItemKeyProvider(11, items) as (Int) -> Any,
                    contentType = LazyItemKeyProvider(12, items),
                    itemContent = SectionItemContent(2, onItemClick, items)
                )
            }
        }
    }
}
