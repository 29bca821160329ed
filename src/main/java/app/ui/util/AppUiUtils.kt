package app.ui.util

import app.db.entity.PlaybackProgressEntity

/**
 * The app's UI helpers under the name their callers import; only the member they call that no
 * other class holds is here (the others were pointed at the classes that hold them).
 */
object AppUiUtils {
    /**
     * Whether a locally saved playback position counts as watched to the end, as
     * SeriesProgressRepository (an episode's completado) and StreamSyncManager (a resume that
     * restarts at 0) read it. Written from its name and those callers: nothing in the code gives
     * the threshold, so "nearly complete" is read here as a known duration with the position at
     * 90 % of it or more.
     */
    fun isNearlyComplete(progress: PlaybackProgressEntity): Boolean =
        progress.durationMs > 0L && progress.positionMs >= progress.durationMs * 9 / 10
}
