/*
 * Adapts a per-item span function to the (scope, index) form that lazy grid spans use. The scope
 * is passed through unchanged and the item is read as items[index], so indices must stay in range.
 */
package com.branodor.app.biblioteca

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class FavoritosMusicaItemsSpan(
    private val span: (LazyGridItemSpanScope, CarpetaFavoritos) -> GridItemSpan,
    private val items: List<CarpetaFavoritos>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return span.invoke(scope, items[index])
    }
}
