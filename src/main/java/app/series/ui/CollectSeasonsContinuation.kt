package app.series.ui

/**
 * Colecta el estado del ViewModel del fragment. La coleccion de un StateFlow no termina por si sola.
 */
suspend fun SeriesDetailFragment.collectSeasons() {
    // Code after this call never runs; only cancelling the calling coroutine ends it.
    viewModel.state.collect { render(it) }
}
