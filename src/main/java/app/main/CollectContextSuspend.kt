package app.main

import android.content.Context
import app.collect.TvStateCollector
import kotlinx.coroutines.CoroutineScope

/** Recolecta el flujo de error de actualización del ViewModel con un [TvStateCollector] que recibe el [Context]. */
internal class CollectContextSuspend(
    private val viewModel: AppViewModel,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // One TvStateCollector is built per invoke and receives every updateError value for as
        // long as this call stays suspended.
        viewModel.updater.updateError.collect(
            TvStateCollector(19, context)
        )
    }
}
