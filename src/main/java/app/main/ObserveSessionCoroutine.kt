package app.main

/**
 * Coroutine: recoge los eventos del interceptor de peticiones no autorizadas.
 */
internal suspend fun observeSessionCoroutine(appViewModel: AppViewModel) {
    // Suspends while the events flow is active. Each event is passed to the collector.
    // The collector is the AppViewModel branch (kind 18) of the shared TvStateCollector, which is
    // out of the build, written out here.
    appViewModel.unauthorizedInterceptor.events.collect {
        // Only the last step sets logoutCompletedFlow; once it is true, further events do nothing.
        if (appViewModel.logoutCompletedFlow.value) return@collect
        val tracker = appViewModel.presenceTracker
        tracker.resumeRequested = false
        tracker.cancelHeartbeat()
        appViewModel.localDataSource.clearSession()
        appViewModel.offlineCacheManager.clearAll()
        appViewModel.logoutCompletedFlow.value = true
    }
}
