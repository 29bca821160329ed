/*
 * Adapts a per-station contentType lambda to the index-based form a lazy grid queries, by reading
 * the station at that index.
 */
package com.branodor.app.biblioteca

import com.branodor.features.radio.data.model.RadioStationModel

internal class RadioItemContentTypeAtIndex(
    private val contentType: (RadioStationModel) -> Any?,
    private val items: List<RadioStationModel>,
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        // A null result from contentType is passed through unchanged.
        return contentType(items[p1])
    }
}
