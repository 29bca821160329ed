/*
 * Keeps RadioViewModel's shared mutableState in line with playback events, with one instance
 * collecting each flow, selected by mode. In mode 0 each emitted URL is compared with the current
 * station's urlStream, and any mismatch resets the whole state to idle. The other mode only
 * adjusts isPlaying, ignores the flag while no station is selected, and writes only when the
 * stored value differs.
 */
package radio.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

// Mode 0 receives the URL being played, any other mode the playing flag.
class RadioStateCollector(val radioViewModel: RadioViewModel,val mode:Int):
    FlowCollector<Any?>{
    override suspend fun emit(value: Any?) {
        when(mode){
            0->{
                val status = value as String?
                val currentSt = (radioViewModel.mutableState.value ).currentStation
                val mutableState =radioViewModel.mutableState
                // Another stream is playing: the station is no longer current
                if(currentSt != null ){
                    // A null value also differs from the station's URL, so it clears the station
                    // too.
                    if(status != currentSt.urlStream){
                        mutableState.update { RadioPlayerState() }
                    }
                }
            }
            else->{
                val isPlaying = value as Boolean
                val mutableState = radioViewModel.mutableState
                val currentStation = (mutableState.value).currentStation
                // The flag is stored only when it differs from the current value; with no station
                // selected, it is ignored.
                if(!isPlaying && currentStation != null&&(mutableState.value).isPlaying){
                    mutableState.update { it.copy(isPlaying = false) }
                }else if(isPlaying && currentStation != null){
                    if((mutableState.value).isPlaying!=true){
                        mutableState.update { it.copy(isPlaying = true) }
                    }
                }
            }
        }
    }
}
