/*
 * Keeps a SearchState in one MutableStateFlow, exposed read-only as queryFlow, and drives searches
 * from query changes. onQueryChanged stores each new query and cancels the running job. It then
 * either clears the results for queries under two characters or launches runSearch. searchItems
 * fetches and de-duplicates repository items, and rankResults orders them by three keys computed
 * from titles.
 */
package app.home.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.error.toErrorMessage as userMessage
import app.player.state.DefaultState
import app.player.state.ErrorState
import app.player.state.Success
import com.branodor.app.genre.custom.TitleNormalizer
import com.branodor.features.home.data.model.HomeItemModel
import app.home.HomeViewModelSource
import app.home.search
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.HashSet
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SearchViewModel @Inject constructor(
    val repo: HomeViewModelSource,
) : ViewModel() {

    /**
     * Starts with an empty query, not loading and with no error; runSearch and runSuggestions also
     * write here through the same compareAndSet copy loop.
     */
    val queryState = MutableStateFlow(SearchState(query = "", results = emptyList(), isLoading = false, error = null))
    val queryFlow: StateFlow<SearchState> = queryState.asStateFlow()
    var searchJob: Job? = null

    fun onQueryChanged(query: String) {
        // Repeating the stored query returns here, so the running search is not restarted.
        if (query == queryState.value.query) return
        while (true) {
            val prev = queryState.value
            if (queryState.compareAndSet(prev, prev.copy(query = query))) break
        }
        searchJob?.cancel()
        // The previous job is already cancelled, so an empty or one-character query such as "a"
        // resets results, error and an isLoading that job may have left true; "ab" launches a
        // search.
        if (query.length < 2) {
            while (true) {
                val prev = queryState.value
                if (queryState.compareAndSet(prev, prev.copy(results = emptyList(), isLoading = false, error = null))) break
            }
            return
        }
        searchJob = viewModelScope.launch {
            runSearch(query)
        }
    }

    /**
     * Written for VoiceSearchFragment's search key: searches [query] now, in place of a pending
     * search, as onQueryChanged starts one.
     */
    fun triggerFullSearch(query: String) {
        // Unlike onQueryChanged, this does not write the query into state or apply the
        // two-character minimum, and runSearch still waits its 300 ms first.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            runSearch(query)
        }
    }
}

suspend fun SearchViewModel.searchItems(query: String): Pair<List<HomeItemModel>, String?> {
    // Success gives the items with a null error, ErrorState gives an empty list with the message
    // from toErrorMessage, and DefaultState gives an empty list with no error.
    return when (val result = repo.search(query)) {
        is Success -> {
            // Drops repeated items with the same type and id.
            val seen = HashSet<String>()
            // seen.add returns false for a type:id key already added, so the first occurrence is
            // kept and the original order is preserved.
            Pair((result.data as List<HomeItemModel>).filter { seen.add(it.tipo + ":" + it.id) }, null)
        }

        is ErrorState -> Pair(emptyList(), userMessage(result.error))
        is DefaultState -> Pair(emptyList(), null)
    }
}

fun SearchViewModel.rankResults(items: List<HomeItemModel>, query: String): List<HomeItemModel> {
    val normalizedQuery = TitleNormalizer.normalize(query)
    if (normalizedQuery.isEmpty()) return items
    if (items.size < 2) return items
    // Orders by kind of title match, then by match position, then by title.
    return items.sortedWith(
        compareBy(
            { item: HomeItemModel ->
                val title = TitleNormalizer.normalize(item.titulo)
                when {
                    v9.l.U(false, title, normalizedQuery) -> 0
                    v9.e_2.s0(title, charArrayOf(' ')).any { v9.l.U(false, it, normalizedQuery) } -> 1
                    v9.e_2.X(title, normalizedQuery, false) -> 2
                    else -> 3
                }
            },
            { item: HomeItemModel ->
                val title = TitleNormalizer.normalize(item.titulo)
                // A negative index becomes Int.MAX_VALUE, which places those items after every
                // item with a non-negative index within the same rank from the first key.
                v9.e_2.g0(title, normalizedQuery, 0, false, 6).let { ix -> if (ix < 0) Int.MAX_VALUE else ix }
            },
            { item: HomeItemModel -> item.titulo },
        ),
    )
}
