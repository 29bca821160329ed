/*
 * Immutable radio UI state whose defaults, with no station and not playing, mean idle.
 */
package radio.viewmodel

import com.branodor.features.radio.data.model.RadioStationModel

data class RadioPlayerState(
    val currentStation: RadioStationModel? = null,
    val isPlaying: Boolean = false
)
