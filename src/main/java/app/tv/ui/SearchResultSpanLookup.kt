package app.tv.ui

import androidx.recyclerview.widget.GridLayoutManager

/**
 * VoiceSearchFragment's result grid span sizes: app.music.ui.ViewTypeResolver's kind 2, split out
 * since ViewTypeResolver is an R8 merge with MusicHubFragment's lookups. A result whose tipo is
 * one of the fragment's WIDE_ITEM_TYPES (channels and radio, the 16:9 cards) takes two columns,
 * any other one.
 */
class SearchResultSpanLookup(private val owner: VoiceSearchFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int =
        if (owner.resultsAdapter.items.getOrNull(position)?.tipo in VoiceSearchFragment.WIDE_ITEM_TYPES) 2 else 1
}
