package com.branodor.app.biblioteca

/**
 * One card of the phone library's grids (BibliotecaScreen): the favourite's id, its picture and its name, as
 * BibliotecaState's canalesTv, radiosFavoritas, seriesFavoritas and peliculasFavoritas give them.
 */
data class PosterItem(
    val id: String,
    val image: String?,
    val title: String,
)
