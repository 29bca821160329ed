package app.util

/**
 * The playback journal kept by DiagnosticsReporter: the video it belongs to and the lines
 * PlaybackEventLogger adds, each stamped with the elapsed-realtime clock when it was added.
 */
class CoroutineRunner {

    /** Base URL (without query) of the video the lines belong to. */
    var videoUrl: String? = null

    val messages = ArrayList<Entry>()

    fun addMessage(message: String) {
        messages.add(Entry(android.os.SystemClock.elapsedRealtime(), message))
    }

    class Entry(val timeMs: Long, val message: String) {
        /** The line with its age against now, for example "pausa (hace 12 s)". */
        fun format(now: Long): String = "$message (hace ${(now - timeMs) / 1000} s)"
    }
}
