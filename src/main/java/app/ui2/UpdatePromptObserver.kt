package app.ui2

/**
 * Collects the session's update-available flow into [DialogEventHandler] kind 0.
 */
internal class UpdatePromptObserver(private val host: app.ui2.HomeFragment) {

    suspend fun observe() {
        val flow = host.sessionViewModel.updateAvailable
        // One handler receives every emission; returns only when the flow completes.
        flow.collect(DialogEventHandler(host, 0))
    }
}
