package app.library

/**
 * Written from its callers: the offline music library's three sections (OfflineSectionContent's
 * sections 1, 2 and 3, in this order) and MusicViewModel.filterSongs, which keeps every song but
 * under FAVORITES; the ARTISTS section shows the state's artist groups instead of the list.
 */
enum class DownloadFilter {
    ALL,
    ARTISTS,
    FAVORITES
}
