/*
 * Holds the continue-watching items and their progress fractions, keyed by string.
 */
package app.tv.ui

import com.branodor.features.home.data.model.ContinueWatchingModel

data class ContinueRow(
    val items: List<ContinueWatchingModel>,
    val progressMap: LinkedHashMap<String, Float>
) : ContentRow()
