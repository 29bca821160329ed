/*
 * Suspends while collecting the shared state flow into a collector bound to the hero card.
 */
package app.tv.ui

import app.collect.TvStateCollector

internal suspend fun observeFlow(view: HeroCardView) {
    (AppComponent.state.p as kotlinx.coroutines.flow.MutableStateFlow<*>).collect(TvStateCollector(1, view))
}
