package app.library

/** A filter chip's action (OfflineSectionContent): 0 shows every song, 1 the artists, any other the favourites. */
class SectionAction(private val viewModel: MusicViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.setFilterMode(
            when (kind) {
                0 -> DownloadFilter.ALL
                1 -> DownloadFilter.ARTISTS
                else -> DownloadFilter.FAVORITES
            }
        )
    }
}
