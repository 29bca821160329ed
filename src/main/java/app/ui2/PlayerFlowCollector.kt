/*
 * Collects the player view model's now-playing flow, wrapped by IndexedFlow and
 * FlowBuilders.asFlow, into a TransformingCollector built from the caller's mapper, sink and this
 * fragment.
 */
package app.ui2

import app.collect.FlowBuilders
import app.collect.TransformingCollector
import app.music.ui.IndexedFlow
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.playerFlowCollector(
    fragment: HomeFragment,
    transform: Mapper,
    sink: ConditionProvider,
) {
    val playerViewModel = fragment.getPlayerViewModel()
    FlowBuilders.asFlow(IndexedFlow(playerViewModel.nowPlayingFlow, 5)).collect(
        collector = TransformingCollector(transform, sink, fragment, 8),
    )
}
