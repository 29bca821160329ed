package app.config

import app.ui2.AppEvent
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The app-wide singleton that AppViewModel takes as premiumEvents (SwitchingProvider id 13 builds it
 * with no arguments). Its [events] is the premium-event bus: a blocked attempt (radio, offline)
 * posts its source there, and the home screens collect it to open the premium dialog.
 */
@Singleton
class AppConfig @Inject constructor() {
    val events = PremiumEvents()
}

/** The premium events as a SharedFlow that screens collect; [post] emits a ShowPremiumDialog. */
class PremiumEvents(
    private val flow: MutableSharedFlow<AppEvent> = MutableSharedFlow(extraBufferCapacity = 1),
) : SharedFlow<AppEvent> by flow {
    fun post(source: String) {
        flow.tryEmit(AppEvent.ShowPremiumDialog(source))
    }
}
