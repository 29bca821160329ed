/*
 * Turns a per-station key lambda into an index-based key lookup, and p1 must be a valid index into
 * items.
 */
package com.branodor.app.biblioteca

import com.branodor.features.radio.data.model.RadioStationModel

internal class RadioItemKeyAtIndex(
    private val key: (RadioStationModel) -> Any,
    private val items: List<RadioStationModel>,
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        return key(items[p1])
    }
}
