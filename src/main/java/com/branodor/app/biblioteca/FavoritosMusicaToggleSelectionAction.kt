/*
 * When invoked, toggles the captured favorito's selection through the view model, which identifies
 * it only by artistaId.
 */
package com.branodor.app.biblioteca

internal class FavoritosMusicaToggleSelectionAction(
    private val viewModel: BibliotecaViewModel,
    private val favorito: CarpetaFavoritos
) : (() -> Unit) {
    override fun invoke() {
        viewModel.alternarSeleccion(favorito.artistaId)
    }
}
