package app.ui2

import com.branodor.app.TvActivity

/** Colector de flow de TvActivity: recoge mainViewModel.logoutCompleted. */
internal class ChannelFlowCollector(
    private val host: TvActivity,
) {
    suspend fun run() {
        // Suspends for as long as collection runs; the collector is TvActivityFlowCollector
        // variant 0.
        host.mainViewModel.logoutCompleted.collect(TvActivityFlowCollector(host, 0))
    }
}
