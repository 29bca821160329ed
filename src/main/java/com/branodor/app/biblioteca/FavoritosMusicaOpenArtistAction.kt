/*
 * When invoked, asks the view model to open the artist of the favorito captured at construction,
 * using its artistaId.
 */
package com.branodor.app.biblioteca

internal class FavoritosMusicaOpenArtistAction(
    private val viewModel: BibliotecaViewModel,
    private val favorito: CarpetaFavoritos
) : (() -> Unit) {
    override fun invoke() {
        viewModel.abrirArtista(favorito.artistaId)
    }
}
