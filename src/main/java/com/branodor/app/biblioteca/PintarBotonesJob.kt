/*
 * Coroutine body that collects the player's button update signals and hands each one to
 * PintarBotonesCollector.
 */
package com.branodor.app.biblioteca

import kotlinx.coroutines.CoroutineScope

class PintarBotonesJob(
    private val fragment: TvBibliotecaFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.playerViewModel.buttonUpdates.collect(PintarBotonesCollector(fragment))
    }
}
