/*
 * Rebuilds the song library from downloads: keeps completed songs, sorts them, groups them by
 * subtitle, and writes the list, the filtered view and the groups to state in one update.
 */
package app.library

import com.branodor.features.offline.data.model.DownloadModel
import com.branodor.features.offline.data.model.DownloadStatus
import java.util.TreeMap
import kotlinx.coroutines.flow.update

class GroupSongsBySubtitle(viewModel: MusicViewModel) {
    private val viewModel: MusicViewModel = viewModel
    suspend operator fun invoke(songs: List<DownloadModel>) {
        val it = songs.filter { it.contentType == "SONG" && it.status == DownloadStatus.COMPLETED }
        val list1 = it.sortedWith(SongComparator())
        // Insertion order keeps each group's songs in the sorted order.
        val groups = LinkedHashMap<String, MutableList<DownloadModel>>()
        for (i in list1) {
            // Songs without a usable subtitle are grouped under a common key
            val list2 = groups.getOrPut(i.subtitle?.takeIf { str -> !str.isBlank() } ?: "Desconocido") { ArrayList() }
            list2.add(i)
        }
        // The TreeMap orders group keys by natural String order, which is case-sensitive.
        val artistGroups = TreeMap(groups)
        viewModel.mutableState.update {
            it.copy(
                allSongs = list1,
                displayedSongs = MusicViewModel.filterSongs(list1, it.filterMode, it.favorites),
                artistGroups = artistGroups
            )
        }
    }
}
