package app.ui2

import com.branodor.app.TvActivity

/** Colector de flow de TvActivity: recoge mainViewModel.profileCleared. */
internal class IxtaTorCollector(
    private val host: TvActivity,
) {
    suspend fun run() {
        // Suspends for as long as collection runs; the collector is TvActivityFlowCollector
        // variant 1.
        host.mainViewModel.profileCleared.collect(TvActivityFlowCollector(host, 1))
    }
}
