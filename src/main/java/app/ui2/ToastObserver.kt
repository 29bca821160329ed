package app.ui2

/**
 * Collects the session's update-error flow into [DialogEventHandler] kind 2 (Toast).
 */
internal class ToastObserver(private val host: app.ui2.HomeFragment) {

    suspend fun observe() {
        val flow = host.sessionViewModel.updateError
        // One handler for all emissions; each emitted String becomes a Toast.
        val handler = DialogEventHandler(host, 2)
        flow.collect(handler)
    }
}
