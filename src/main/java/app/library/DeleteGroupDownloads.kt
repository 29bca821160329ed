/*
 * Deletes every download in one artist group, looked up by key in the current state's
 * artistGroups.
 */
package app.library

class DeleteGroupDownloads(viewModel: MusicViewModel, groupKey: String) {
    private val viewModel2: MusicViewModel = viewModel
    private val groupKey: String = groupKey
    suspend operator fun invoke() {
        val viewModel = viewModel2
        // An unknown key returns without deleting anything.
        val groupKey2 = viewModel.mutableState.value.artistGroups.get(groupKey) ?: return
        var index = 0
        val length = groupKey2.size
        while (index < length) {
            viewModel.library.deleteDownload(groupKey2.get(index).id)
            index += 1
        }
    }
}
