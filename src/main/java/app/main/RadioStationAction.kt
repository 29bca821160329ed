package app.main

import radio.viewmodel.RadioViewModel

/**
 * The radio card's actions (nowPlayingContent builds them over the radio's view model), written from that caller and
 * the song bar's ServiceAction beside it: the card's tap and its play/pause button toggle the station, its stop button
 * stops it.
 */
class RadioStationAction(private val viewModel: RadioViewModel, private val index: Int) : () -> Unit {
    override fun invoke() {
        when (index) {
            0, 1 -> viewModel.togglePlayback()
            else -> viewModel.stop()
        }
    }
}
