/*
 * Renders one artist cell of a lazy grid from its index: it looks up the artist, derives selection
 * flags from the shared `sel` set, and hands remembered click and long-click actions to
 * `CirculoArtista`.
 */
package com.branodor.app.biblioteca

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Contenido de cada artista en la grilla de FavoritosMusica: un
 * `CirculoArtista` por elemento, marcado si su `artistaId` está en `sel`.
 */
class FavoritosMusicaItems5(
    private val items: List<CarpetaFavoritos>,
    private val sel: Set<String>,
    private val viewModel: BibliotecaViewModel,
) : @Composable LazyGridItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int,
    ) {
        val artista = items[index]
        val seleccionado = artista.artistaId in sel
        // A non-empty `sel` means selection mode is on, and then only unselected artists get
        // `puedeSeleccionarse`; for example, with sel = {"a"} the artist with id "b" gets true and
        // the artist with id "a" gets false.
        val enModoSeleccion = sel.isNotEmpty()
        CirculoArtista(
            artista = artista,
            seleccionado = seleccionado,
            puedeSeleccionarse = enModoSeleccion && !seleccionado,
            onClick = remember(viewModel, artista) { ArtistaClickAction(viewModel, artista) },
            onLongClick = remember(viewModel, artista) { ArtistaLongClickAction(viewModel, artista) },
        )
    }
}
