/*
 * A Hilt ViewModel that drives radio playback. It owns the RadioPlayerState flow, starts
 * MusicPlaybackService for a new station, and pauses, resumes or stops through the injected
 * controller. Two collectors started in init feed the controller's playing flag and current track
 * back into the same state, so the state follows playback changes made outside this class.
 * playStation looks a station up by id, then hands it to play, which either toggles the current
 * station or switches to the new one.
 */
package radio.viewmodel

import android.content.Intent
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.branodor.features.player.service.MusicPlaybackService
import com.branodor.features.radio.data.model.RadioFilterModel
import com.branodor.features.radio.data.model.RadioStationModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.radio.domain.RadioFilterUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.diagnostics.PlaybackController as AudioPlayerManager
import app.config.AppConfig
import app.player.state.Success

@HiltViewModel
class RadioViewModel @Inject constructor(
    val audioPlayerManager: AudioPlayerManager,
    val premiumEvents: AppConfig,
    val filterRepository: RadioFilterUseCase,
) : ViewModel() {

    /**
     * Written both here and by RadioStateCollector, and exposed read-only as state.
     */
    val mutableState= MutableStateFlow(RadioPlayerState())
    val state: StateFlow<RadioPlayerState> = mutableState.asStateFlow()


    init {
        viewModelScope.launch {
            audioPlayerManager.playerStateFlow.collect(RadioStateCollector(this@RadioViewModel,1))
        }
        viewModelScope.launch {
            audioPlayerManager.currentTrackFlow.collect(RadioStateCollector(this@RadioViewModel,0))
        }

    }


    fun playStation(stationId: String) {
        val currentSt = (mutableState.value).currentStation
        // For the same station this only resumes when paused and never pauses, unlike play, which
        // toggles.
        if (currentSt?.id == stationId) {
            if (!(mutableState.value).isPlaying) togglePlayback()
            return
        }

        viewModelScope.launch {
            // Loads stations with a default RadioFilterModel and then searches for the id; a
            // non-Success result or an unknown id does nothing.
            val result = filterRepository.applyFilter(RadioFilterModel())
            if (result is Success) {
                val stations = result.data as Iterable<*>
                val stationToPlay = stations.find { (it as RadioStationModel).id == stationId } as RadioStationModel?
                stationToPlay?.let { play(it) }
            }
        }
    }
    fun play(station: RadioStationModel) {
        // A blank stream URL posts the "radio" event instead of playing.
        if(station.urlStream.isBlank()){
            premiumEvents.events.post("radio")
            return

        }
        val currentSt = (mutableState.value).currentStation

        if (currentSt?.id ==station.id) {
            togglePlayback()
            return
        }
        // The state switches to the new station as playing before the intent is sent; the track
        // collector resets it if a different URL is later reported.
        mutableState.update { RadioPlayerState(
            currentStation = station,
            isPlaying = true)}

        // Starts the playback service with the station's stream
        val urlStream = station.urlStream
        val nombre = station.nombre
        val logoUrl = station.logoUrl
        if (urlStream.isBlank()) {
            Log.w("AudioPlayerManager", "play ignorado: url en blanco")
            return
        }
        val context = audioPlayerManager.context
        // The service receives the stream through the PLAY action string and the extra_ keys, with
        // a null artist.
        val intent = Intent(context, MusicPlaybackService::class.java)
        intent.action = "com.branodor.PLAY"
        intent.putExtra("extra_url", urlStream)
        intent.putExtra("extra_title", nombre)
        intent.putExtra("extra_artist", null as String?)
        intent.putExtra("extra_artwork", logoUrl)
        // startForegroundService needs API 26 or later and obliges the service to call
        // startForeground promptly.
        context.startForegroundService(intent)

    }

    fun stop() {
        audioPlayerManager.stop()
        // Resets the state to the idle default after the controller stops.
        mutableState.update{ RadioPlayerState() }
    }





    fun togglePlayback() {
        // Does nothing without a current station; otherwise it sets isPlaying right after calling
        // pause or resume, without waiting for the controller.
        if ((mutableState.value).currentStation != null) {
            if ((mutableState.value).isPlaying) {
                audioPlayerManager.pause()
                mutableState.update{ it.copy(isPlaying = false) }
            } else {
                audioPlayerManager.resume()
                mutableState.update{ it.copy(isPlaying = true) }
            }
        }
    }



}
