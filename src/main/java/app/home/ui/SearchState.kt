package app.home.ui

import com.branodor.features.home.data.model.HomeItemModel

/**
 * Written for the search screen's state, which nothing holds: SearchViewModel builds it with
 * query, results, isLoading and error and updates it with copy; VoiceSearchFragment shows
 * [query] and lists [results]. [error] is the message of a failed search.
 */
data class SearchState(
    val query: String,
    val results: List<HomeItemModel>,
    val isLoading: Boolean,
    val error: String?,
)
