/*
 * Calls fragment.pintarBotones for every Unit signal; the value carries no data and is ignored.
 */
package com.branodor.app.biblioteca

import kotlinx.coroutines.flow.FlowCollector

internal class PintarBotonesCollector(
    private val fragment: TvBibliotecaFragment,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        fragment.pintarBotones()
    }
}
