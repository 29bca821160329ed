/*
 * Runs one delayed search: flags loading, fetches items through searchItems, then stores the
 * ranked results and any error.
 */
package app.home.ui

import kotlinx.coroutines.delay

suspend fun SearchViewModel.runSearch(query: String) {
    // Waits before searching so a newer query can cancel this one.
    delay(300L)
    // Retries until compareAndSet succeeds, so a concurrent write to another field is not lost.
    while (true) {
        val prev = queryState.value
        if (queryState.compareAndSet(prev, prev.copy(isLoading = true))) break
    }
    val result = searchItems(query)
    val items = result.first
    val error = result.second
    while (true) {
        val prev = queryState.value
        if (queryState.compareAndSet(prev, prev.copy(results = rankResults(items, query), isLoading = false, error = error))) break
    }
}
