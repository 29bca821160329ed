package app.ui2

/**
 * Collects the session's activation flow into [DialogEventHandler] kind 1.
 */
internal class ActivationPromptObserver(private val host: app.ui2.HomeFragment) {

    suspend fun observe() {
        val flow = host.sessionViewModel.updateVersion
        // One handler receives every emission; returns only when the flow completes.
        flow.collect(DialogEventHandler(host, 1))
    }
}
