package app.series.ui

import android.view.View
import com.branodor.features.series.data.model.EpisodeModel
import com.branodor.features.series.data.model.EpisodeProgressModel
import com.branodor.features.series.data.model.SeriesModel

/**
 * Starts playback. When [resume] is true and [progress] exists, playback
 * resumes at the saved second; otherwise [episode] is played from the
 * start, or season 1 episode 1 when [episode] is null.
 */
internal class PlayEpisodeClickListener(private val resume: Boolean, private val progress: EpisodeProgressModel?, private val fragment: SeriesDetailFragment, private val series: SeriesModel, private val tag: String, private val sourceTag: String, private val episode: EpisodeModel?) : View.OnClickListener {
    override fun onClick(v: View) {
        // Resuming needs both the flag and saved progress. If resume is true but progress is null,
        // the episode or the 1/1 default is used.
        val startMs = if (resume && progress != null) {
            // Seconds become milliseconds, for example 95 gives 95000. The Long literal keeps the
            // product a Long.
            progress.segundo * 1000L
        } else {
            0L
        }
        // Season and episode are picked from the same source, so a resume never pairs a saved
        // season with another episode's number.
        val season = if (resume && progress != null) {
            progress.temporadaNumero
        } else if (episode != null) {
            episode.temporadaNumero
        } else {
            1
        }
        val ep = if (resume && progress != null) {
            progress.episodioNumero
        } else if (episode != null) {
            episode.episodioNumero
        } else {
            1
        }
        SeriesDetailFragment.playEpisode(
            fragment.requireContext(),
            series.id,
            season,
            ep,
            series.titulo,
            series.posterUrl,
            startMs,
            tag,
            sourceTag
        )
    }
}
