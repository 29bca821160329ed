/*
 * Applies a subtitle choice to an ExoPlayer by rewriting its track selection parameters. 0
 * disables text tracks, and a positive number counts through every track of every text group in
 * order.
 */
package app.diagnostics

import androidx.media3.common.C
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

object QueueSelector {
    /** Índice 0 desactiva los subtítulos; un índice n > 0 elige la n-ésima pista de texto. */
    fun selectTrack(player: ExoPlayer, index: Int) {
        if (index == 0) {
            // Desactivar las pistas de texto
            val parameters = player.trackSelectionParameters as DefaultTrackSelector.Parameters
            val parametersBuilder = parameters.buildUpon()
            parametersBuilder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
            player.trackSelectionParameters = parametersBuilder.build()
            return
        }

        val tracks = player.currentTracks
        val textGroups = mutableListOf<Tracks.Group>()
        for (group in tracks.groups) {
            if (group.type == C.TRACK_TYPE_TEXT) {
                textGroups.add(group)
            }
        }

        // With no text groups, or with an index above the total or below 0, the countdown never
        // reaches 0 and the parameters stay unchanged.
        if (textGroups.isNotEmpty()) {
            // The 1-based index becomes a countdown across all text groups taken together. With
            // groups of 2 and 3 tracks, index 4 counts down 3, 2, 1, 0 and picks track 1 of the
            // second group.
            var currentIdx = index - 1
            for (group in textGroups) {
                val count = group.length
                for (i in 0 until count) {
                    if (currentIdx == 0) {
                        // Activar las pistas de texto y fijar la pista elegida
                        val parameters = player.trackSelectionParameters as DefaultTrackSelector.Parameters
                        val parametersBuilder = parameters.buildUpon()

                        parametersBuilder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                        // Earlier text overrides are cleared so only the newly chosen track is
                        // forced.
                        parametersBuilder.clearOverridesOfType(C.TRACK_TYPE_TEXT)

                        val override = TrackSelectionOverride(group.mediaTrackGroup, i)
                        parametersBuilder.addOverride(override)

                        player.trackSelectionParameters = parametersBuilder.build()
                        return
                    }
                    currentIdx--
                }
            }
        }
    }
}
