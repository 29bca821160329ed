/*
 * Turns a per-channel span lambda into the index-based span function a lazy grid calls. invoke
 * fetches the channel at p2 and runs span with p1 as its receiver scope.
 */
package com.branodor.app.biblioteca

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.branodor.features.live_tv.data.model.ChannelModel

internal class ChannelItemSpanAtIndex(
    private val span: LazyGridItemSpanScope.(ChannelModel) -> GridItemSpan,
    private val items: List<ChannelModel>,
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(p1: LazyGridItemSpanScope, p2: Int): GridItemSpan {
        // p1 becomes the extension receiver, so span can read the grid's span scope.
        return span(
            p1,
            items[p2],
        )
    }
}
