/*
 * Puts cached stations for the current token into state, and returns early if there is no token or
 * no cache entry. Only an empty station list in the "radio" section is filled; otherwise the
 * current state is written back unchanged.
 */
package app.radio.list

suspend fun RestoreCachedStationsJob(viewModel: RadioListViewModel) {
        val token = viewModel.tokenManager.getToken() ?: return
        val cachePayload = viewModel.cache.loadAnyAge(token) ?: return
        val mutableStateFlow = viewModel.state
        do {
            val current = mutableStateFlow.value
            val updated = if (current.seccion != "radio" || current.stations.isNotEmpty()) current else current.copy(stations = cachePayload.stations)
        } while (!mutableStateFlow.compareAndSet(current, updated))
    }
