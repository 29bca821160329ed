/*
 * Maps a fixed variant number to one no-argument action of the music hub fragment; several
 * variants share an action, and only variant 1 returns a value, the two grids.
 */
package app.music.ui

/** Acciones sin argumentos del hub de música, elegidas por [variant]. */
class GridActions(
    private val owner: MusicHubFragment,
    private val variant: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (variant) {
            0 -> owner.dpadLeftAtFirstColumn()
            1 -> return listOf(owner.hubGrid, owner.musicGrid)
            2 -> owner.focusSectionTab(owner.selectedSection)
            3 -> owner.focusGenreOrCurrent()
            4 -> owner.dpadLeftAtFirstColumn()
            5 -> owner.focusGenreOrCurrent()
            6 -> owner.showCreatePlaylistDialog()
            else -> owner.showCreatePlaylistDialog()
        }
        return Unit
    }
}
