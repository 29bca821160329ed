/*
 * Handles the create button of the new-playlist dialog: it starts creating the playlist and, in a
 * separate coroutine, waits for a playlist that was not listed before and adds the song to it.
 */
package app.music.ui

import android.content.DialogInterface
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.playlist.addto.PlaylistDetailViewModel2
import com.branodor.features.music.data.model.SongModel
import kotlinx.coroutines.launch

/** Crea la playlist y luego espera a que aparezca una nueva para agregarle la canción. */
class CreatePlaylistClickListener2(
    private val nameField: EditText,
    private val descriptionField: EditText,
    private val viewModel: PlaylistDetailViewModel2,
    private val fragment: Fragment,
    private val song: SongModel
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
                val nombre = nameField.text.toString().trim()
        if (nombre.isBlank()) return
        val desc = descriptionField.text.toString().trim().ifBlank { null }
        // Snapshot taken before creation starts, so any id outside it marks a playlist that
        // appeared afterwards.
        val idsAntes = viewModel.state.value.playlists.map { it.id }.toSet()
        viewModel.viewModelScope.launch {
            viewModel.createPlaylistRepo(nombre, desc)
        }
        // The wait runs in the view lifecycle scope, so it is cancelled if the fragment view is
        // destroyed first.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            addSongToPlaylistCoroutine(viewModel, song, idsAntes)
        }
    }
}
