package app.library

import kotlinx.coroutines.flow.update

class FindModelByPath(viewModel: MusicViewModel) {
    private val viewModel: MusicViewModel = viewModel
    suspend operator fun invoke(path: String?) {
        viewModel.mutableState.update { state ->
            state.copy(currentSong = path?.let { target ->
                state.allSongs.firstOrNull { "file://" + it.localPath == target } })
        }
    }
}
