/*
 * Starts the player for one episode and is shaped as a no-argument function object, so it can be
 * passed wherever a () -> Unit callback is expected. invoke builds a PlayerConfig from the series,
 * episode and catalog values captured at construction, then launches the player activity.
 */
package app.series.ui

import com.branodor.features.player.data.model.PlayerConfig
import com.branodor.features.player.data.model.PlayerType
import com.branodor.features.player.ui.mobile.PlayerActivity
import com.branodor.features.series.data.model.EpisodeModel
import com.branodor.features.series.data.model.SeriesModel
import masterchannel.api.MasterApiUrls

/**
 * Launches the player directly for the clicked episode.
 */
internal class PlayEpisodeAction(
    private val fragment: SeriesEpisodesFragment,
    private val series: SeriesModel,
    private val episode: EpisodeModel,
    private val catalogName: String,
    private val catalogLogoUrl: String
) : () -> Unit {

    override fun invoke() {
        // requireContext throws IllegalStateException if the fragment is not attached when the
        // action runs.
        val ctx = fragment.requireContext()
        // Playback starts at position 0. streamGroup combines series, season and episode, so
        // series id 42, season 1, episode 3 gives series-42-t1-e3.
        val config = PlayerConfig(
            streamUrl = MasterApiUrls.buildStreamUrl(
                seriesOrChannelId = series.id,
                seasonNumber = episode.temporadaNumero,
                episodeNumber = episode.episodioNumero
            ),
            streamType = PlayerType.VIDEO,
            streamTitle = episode.titulo
                ?: "Episodio ${episode.episodioNumero}",
            streamGroup = "series-${series.id}-t${episode.temporadaNumero}-e${episode.episodioNumero}",
            contentType = "EPISODE",
            contentId = null,
            startPosition = 0L,
            channelName = catalogName,
            channelLogoUrl = catalogLogoUrl,
            seriesTitle = series.titulo,
            seasonNumber = episode.temporadaNumero,
            episodeNumber = episode.episodioNumero
        )
        val intent = PlayerActivity.newIntent(ctx, config)
        ctx.startActivity(intent)
    }
}
