package app.music.ui

/**
 * The section tabs of the TV music hub, in tab order. Written from its callers (MusicHubFragment,
 * which adds one tab per entry with [label] and shows the hub grid for HOME and the playlist grid
 * for the others; SelectionActions; SidebarClickHandler kind 5, where GENEROS opens the genre
 * choice). The GENEROS label is the fragment's default one for the genre tab.
 */
enum class HomeSection(val label: String) {
    HOME("Inicio"),
    EXPLORAR("Explorar"),
    GENEROS("Géneros  ▾"),
}
