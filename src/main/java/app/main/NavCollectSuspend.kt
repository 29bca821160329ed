/*
 * When invoked in a coroutine, this suspends while it collects SectionFlows.sectionEvents and
 * hands each event to a StateFlowCollector that holds the controller and both states. The scope
 * argument goes unused. The call returns only when the flow completes or the coroutine is
 * cancelled.
 */
package app.main

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.collect.StateFlowCollector
import app.sections.SectionFlows
import kotlinx.coroutines.CoroutineScope

/** Recolecta [SectionFlows.sectionEvents] con un [StateFlowCollector] sobre el controlador de navegación y ambos estados. */
internal class NavCollectSuspend(
    private val navController: NavHostController,
    private val firstState: MutableState<Any?>,
    private val secondState: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        SectionFlows.sectionEvents.collect(StateFlowCollector(navController, this.firstState, this.secondState, 9))
    }
}
