/*
 * Supplies the composable bodies of the offline library screen from one MusicViewModel and its
 * observed state: an animated player view wired to the view model's playback methods, and a
 * section item for one of three filters.
 */
package app.library

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import player.f0_2

class OfflineSectionContent(
    viewModel: MusicViewModel,
    uiState: State<MusicaState>,
    sectionIndex: Int
) {
    private val viewModel: MusicViewModel = viewModel
    private val uiState: State<MusicaState> = uiState
    /**
     * Section 1 maps to the ALL filter, 2 to ARTISTS and any other value to FAVORITES; the same
     * number picks the selected check, the SectionAction argument and the lambda.
     */
    private val sectionIndex: Int = sectionIndex
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // The shuffle toggle is the view model's (ActionRef case 0's body), remembered per viewModel so recomposition
        // reuses the same callback.
        PlayerScreen(song = uiState.value.currentSong, isPlaying = uiState.value.isPlaying, shuffleEnabled = uiState.value.shuffleEnabled, positionMs = uiState.value.positionMs, durationMs = uiState.value.durationMs, onPlayPause = viewModel::togglePlayPause, onNext = viewModel::next, onPrevious = viewModel::prev, onDismiss = remember(viewModel) { viewModel::toggleShuffle }, onSeek = viewModel::seekTo)
    }

    @Composable
    fun LazyItemScope.ItemContent() {
        f0_2.e(when (sectionIndex) {
            1 -> uiState.value.filterMode == DownloadFilter.ALL
            2 -> uiState.value.filterMode == DownloadFilter.ARTISTS
            else -> uiState.value.filterMode == DownloadFilter.FAVORITES
        }, remember(viewModel) { SectionAction(viewModel, when (sectionIndex) {
            1 -> 0
            2 -> 1
            else -> 2
        }) }, when (sectionIndex) {
            1 -> LibraryComposables.allItemsLambda
            2 -> LibraryComposables.artistsLambda
            else -> LibraryComposables.favoritesLambda
        }, null, false, null, null, null, null)
    }
}
