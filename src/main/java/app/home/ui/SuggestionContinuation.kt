package app.home.ui

// Tries each suggestion in turn and shows the first one with results, or the last one.
suspend fun SearchViewModel.runSuggestions(suggestions: List<String>) {
    suggestions.forEachIndexed { index, suggestion ->
        while (true) {
            val prev = queryState.value
            if (queryState.compareAndSet(prev, prev.copy(query = suggestion, isLoading = true))) break
        }
        val result = searchItems(suggestion)
        val items = result.first
        val error = result.second
        // An empty suggestions list leaves state untouched. Otherwise isLoading stays true until a
        // suggestion with items, or the last suggestion, is reached.
        if (items.isNotEmpty() || index == suggestions.lastIndex) {
            while (true) {
                val prev = queryState.value
                if (queryState.compareAndSet(prev, prev.copy(results = rankResults(items, suggestion), isLoading = false, error = error))) return
            }
        }
    }
}
