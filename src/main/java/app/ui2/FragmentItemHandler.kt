/*
 * Dispatches HomeFragment's item-selection callbacks on an opcode fixed at construction. Each
 * branch casts arg to the type its opcode expects, so a mismatched argument throws. Most branches
 * open a movie, series, artist or profile without autoplay. Channel and station branches first
 * store the id on the host and then switch to the Live or Radio section.
 */
package app.ui2

import android.view.View
import androidx.core.os.bundleOf
import app.music.ui.SongsFragment
import app.tv.ui.MenuDefaults
import app.tv.ui.MenuSelection
import com.branodor.features.radio.data.model.RadioStationModel

/** Lambdas de selección de items de HomeFragment. */
internal class FragmentItemHandler(
    private val host: HomeFragment,
    private val opcode: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (opcode) {
            0 -> {
                // Hides the overlay menu before switching, unlike the else branch, which leaves
                // its visibility as it is.
                val item = arg as MenuSelection
                host.overlayView.visibility = View.GONE
                host.showSection(item)
            }
            1 -> {
                val movieId = arg as String
                host.openMovie(movieId, launchPlaying = false)
            }
            2 -> {
                val seriesId = arg as String
                host.openSeries(seriesId, launchPlaying = false)
            }
            3 -> {
                val artistId = arg as String
                host.openArtist(artistId)
            }
            4 -> {
                val channelId = arg as String
                // The non-null cast makes a null id throw here, while opcodes 20 and 21 accept
                // null and so clear any pending id.
                host.pendingChannelId = channelId
                host.showSection(MenuDefaults.Live)
            }
            5 -> {
                val stationId = arg as String
                host.pendingRadioId = stationId
                host.showSection(MenuDefaults.Radio)
            }
            6 -> {
                val seriesId = arg as String
                host.openSeries(seriesId, launchPlaying = false)
            }
            7 -> {
                val movieId = arg as String
                host.openMovie(movieId, launchPlaying = false)
            }
            8 -> {
                // Plays the station directly through radioViewModel without changing section.
                val station = arg as RadioStationModel
                host.radioViewModel.playStation(station)
            }
            9 -> {
                val name = arg as String
                host.openProfile(name)
            }
            10 -> {
                val seriesId = arg as String
                host.openSeries(seriesId, launchPlaying = false)
            }
            11 -> {
                val artistId = arg as String
                host.openArtist(artistId)
            }
            12 -> {
                val playlistId = arg as String
                // Player bars are hidden while the songs list is open. Its dismissAction,
                // FragmentUnitAction opcode 12, pops the child back stack and then calls
                // updateBarVisibility.
                host.hidePlayerBars()
                val fragment = SongsFragment()
                fragment.setArguments(bundleOf("playlistId" to playlistId))
                fragment.dismissAction = FragmentUnitAction(host, 12)
                host.replaceContent(fragment)
            }
            13 -> {
                val vodId = arg as String
                host.openMovie(vodId, launchPlaying = false)
            }
            14 -> {
                val movieId = arg as String
                host.openMovie(movieId, launchPlaying = false)
            }
            15 -> {
                val seriesId = arg as String
                host.openSeries(seriesId, launchPlaying = false)
            }
            16 -> {
                val movieId = arg as String
                host.openMovie(movieId, launchPlaying = false)
            }
            17 -> {
                val seriesId = arg as String
                host.openSeries(seriesId, launchPlaying = false)
            }
            18 -> {
                val movieId = arg as String
                // Opcodes 18 and 19 are the only ones that pass launchPlaying = true.
                host.openMovie(movieId, launchPlaying = true)
            }
            19 -> {
                val seriesId = arg as String
                host.openSeries(seriesId, launchPlaying = true)
            }
            20 -> {
                val channelId = arg as String?
                host.pendingChannelId = channelId
                host.showSection(MenuDefaults.Live)
            }
            21 -> {
                val stationId = arg as String?
                host.pendingRadioId = stationId
                host.showSection(MenuDefaults.Radio)
            }
            22 -> {
                val artistId = arg as String
                host.openArtist(artistId)
            }
            else -> host.showSection(arg as MenuSelection)
        }
    }
}
