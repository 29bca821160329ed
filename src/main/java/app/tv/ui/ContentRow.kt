package app.tv.ui

/**
 * Written for the gap ContinueRow and SectionRow extend (`: ContentRow()`): the rows of the TV home
 * grid, which HomeAdapter2 (mode 0) and HomeRowDiffCallback tell apart by kind.
 */
sealed class ContentRow
