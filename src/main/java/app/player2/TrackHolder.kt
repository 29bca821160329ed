package app.player2

/**
 * Where a list stands against the music service's session, as PlayerViewModel.storeStatus answers:
 * not the session's list or stopped, playing, or paused.
 */
enum class TrackHolder {
    PARADA,
    SONANDO,
    EN_PAUSA,
}
