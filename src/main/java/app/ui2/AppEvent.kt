package app.ui2

/** The app-wide events on AppConfig.events, as PremiumEventCollector tells them apart. */
sealed interface AppEvent {
    /** A premium-only attempt was blocked; [source] says where ("radio", "offline"). */
    data class ShowPremiumDialog(val source: String) : AppEvent
}
