/*
 * Adapts a per-item span function to the index-based signature a lazy grid expects, by looking up
 * `items[index]` and calling `span` in the given scope.
 */
package com.branodor.app.biblioteca

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/** `span` de cada elemento de PosterGrid: devuelve `span(scope, items[index])`. */
class PosterGridItemsSpan<T>(
    private val span: LazyGridItemSpanScope.(T) -> GridItemSpan,
    private val items: List<T>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(
        spanScope: LazyGridItemSpanScope,
        index: Int,
    ): GridItemSpan = span.invoke(spanScope, items[index])
}
