package itemlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.home.ui.homeItemCard
import com.branodor.features.home.data.model.HomeItemModel

/**
 * A plain home section (HomeFeedContent's last branch): a row of home cards, each with its progress
 * from [progressById]; a click hands the item to [onItemClick].
 */
@Composable
fun renderItemList(
    items: List<HomeItemModel>,
    onItemClick: (HomeItemModel) -> Unit,
    modifier: Modifier?,
    progressById: Map<String, Float>,
) {
    LazyRow(
        modifier ?: Modifier,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        items(items, key = { it.id }) { item -> homeItemCard(item, { onItemClick(item) }, null, progressById[item.id]) }
    }
}
