package app.ui2

import com.branodor.app.MainActivity
import kotlinx.coroutines.CoroutineScope

/** Recoge los eventos Premium de la activity y los vuelca en el estado recibido. */
class PremiumEventsCollector(
    val activity: MainActivity,
    val premiumState: androidx.compose.runtime.MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val events = activity.premiumEvents.events
        // Every Premium event is passed through handler 17 into premiumState, for as long as the
        // calling effect keeps collecting.
        events.collect(A9.z_2(17, premiumState))
    }
}
