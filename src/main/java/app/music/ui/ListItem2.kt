package app.music.ui

/**
 * A row of the TV music hub's grid (also named HubListItem by its Java subclasses): an artist, a
 * playlist, the recent artists row, or one of the shared header, footer, empty and divider items.
 * Written from its subclasses and MusicHubAdapter; open (not sealed) since the shared items are
 * Java classes.
 */
abstract class ListItem2
