/*
 * One sidebar entry: its menu selection, icon resource id and label text.
 */
package app.tv.ui

data class TvNavEntry(
    val item: MenuSelection,
    val iconRes: Int,
    val label: String
)
