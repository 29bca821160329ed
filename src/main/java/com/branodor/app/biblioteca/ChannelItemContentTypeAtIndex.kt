/*
 * Adapts a per-channel contentType lambda to the index-based form a lazy grid queries, by reading
 * the channel at that index.
 */
package com.branodor.app.biblioteca

import com.branodor.features.live_tv.data.model.ChannelModel

internal class ChannelItemContentTypeAtIndex(
    private val contentType: (ChannelModel) -> Any?,
    private val items: List<ChannelModel>,
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        // A null result from contentType is passed through unchanged.
        return contentType(items[p1])
    }
}
