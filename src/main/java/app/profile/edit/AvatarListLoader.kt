/*
 * Loads avatars through the view model's data source and, on a Success result, writes them into
 * its state flow; other results leave state unchanged.
 */
package app.profile.edit

import app.player.state.Success
import kotlinx.coroutines.flow.update

class AvatarListLoader(private val viewModel: ProfileEditViewModel) {

    suspend fun load() {
        val avatarList = viewModel.mediaRepository.repository.dataSource.loadAvatars()
        when (avatarList) {
            is Success<*> -> {
                viewModel.stateFlow.update { it.copy(avatarList = avatarList.data as List<String>) }
            }

            else -> {}
        }
    }
}
