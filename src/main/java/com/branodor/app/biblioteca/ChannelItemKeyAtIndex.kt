/*
 * Turns a per-channel key lambda into an index-based key lookup, and p1 must be a valid index into
 * items.
 */
package com.branodor.app.biblioteca

import com.branodor.features.live_tv.data.model.ChannelModel

internal class ChannelItemKeyAtIndex(
    private val key: (ChannelModel) -> Any,
    private val items: List<ChannelModel>,
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        return key(items[p1])
    }
}
