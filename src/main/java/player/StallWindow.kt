package player

/** An open stall: when it began (elapsed realtime) and the buffered and playback positions then. */
class StallWindow(val startMs: Long, val bufferedMs: Long, val playbackPositionMs: Long)
