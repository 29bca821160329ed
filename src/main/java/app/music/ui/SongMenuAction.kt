/*
 * Function object invoked with a tapped song. In mode 0 it shows a dialog titled with the song; in
 * any other mode it forwards the song's id to the owner's view model.
 */
package app.music.ui

import android.app.AlertDialog
import app.series.ui.DismissFocusListener
import app.auth.tv.SongItemListener
import com.branodor.features.music.data.model.SongModel

/**
 * Song actions of [SongsFragment]: mode 0 opens the song's options dialog,
 * any other mode hands the song id to the fragment's view model.
 */
internal class SongMenuAction(
    private val owner: SongsFragment,
    private val mode: Int
) : (SongModel) -> Unit {

    override fun invoke(model: SongModel) {
        when (mode) {
            0 -> {
                val host: SongsFragment = owner
                val context = host.requireContext()
                // The focused view is captured before the dialog takes focus and is handed to the
                // dismiss listener.
                val returnFocus = host.view?.findFocus()

                // The first item's label follows model.esFavorito, so the dialog offers the
                // opposite of the song's current favorite state.
                val favoriteLabel = if (model.esFavorito) "\uD83D\uDC94  Quitar de favoritos"
                else "\u2665  Agregar a favoritos"
                val composeItems = arrayOf<CharSequence>(favoriteLabel, "\uD83D\uDDD1  Quitar de esta playlist")

                AlertDialog.Builder(context)
                    .setTitle(model.titulo)
                    .setItems(composeItems, SongItemListener(2, model, host))
                    .setNegativeButton("Cancelar", null)
                    .setOnDismissListener(DismissFocusListener(returnFocus, 2))
                    .show()
            }

            // Mode 1 and every other value take the same path.
            1 -> owner.viewModel.onSongSelected(model.id)

            else -> owner.viewModel.onSongSelected(model.id)
        }
    }
}
