/*
 * Coroutine body that collects the library state flow and passes each state to a
 * SpinnerStateCollector for the fragment.
 */
package com.branodor.app.biblioteca

import kotlinx.coroutines.CoroutineScope

class BibliotecaStateCollectJob(
    private val fragment: TvBibliotecaFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.state.collect(SpinnerStateCollector(fragment))
    }
}
