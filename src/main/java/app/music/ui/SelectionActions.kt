/*
 * Maps a fixed variant number to one string callback of the music hub: variant 0 opens the home
 * section filtered by the given query, 2 forwards a long click, and the rest forward a click.
 */
package app.music.ui

/** Callbacks con un argumento (género o id) del hub de música, elegidos por [variant]. */
class SelectionActions(
    private val owner: MusicHubFragment,
    private val variant: Int
) : (String) -> Unit {

    override fun invoke(value: String) {
        when (variant) {
            0 -> {
                owner.selectedSection = HomeSection.GENEROS
                owner.switchSection(HomeSection.HOME)
                owner.viewModel.setQuery(value)
            }
            1 -> {
                // The focused view is saved in the view pool before the click handler runs.
                val focused = owner.view?.findFocus()
                owner.viewPool.saveFocus(focused)
                owner.onItemClick(value)
            }
            2 -> {
                val focused = owner.view?.findFocus()
                owner.viewPool.saveFocus(focused)
                owner.onItemLongClick(value)
            }
            else -> {
                val focused = owner.view?.findFocus()
                owner.viewPool.saveFocus(focused)
                owner.onItemClick(value)
            }
        }
    }
}
