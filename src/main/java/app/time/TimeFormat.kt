package app.time

/** A song's elapsed or total time for the player bar, as minutes and two-digit seconds (the song lists' "%d:%02d"). */
fun formatTime(ms: Long): String {
    val seconds = (ms / 1000).coerceAtLeast(0)
    return String.format("%d:%02d", seconds / 60, seconds % 60)
}
