package app.main

import app.collect.TvStateCollector

/**
 * Coroutine: recoge los eventos del interceptor de peticiones no autorizadas.
 */
internal suspend fun observeSessionCoroutine(appViewModel: AppViewModel) {
    // Suspends while the events flow is active. Each event is passed to the collector.
    appViewModel.unauthorizedInterceptor.events.collect(TvStateCollector(18, appViewModel))
}
