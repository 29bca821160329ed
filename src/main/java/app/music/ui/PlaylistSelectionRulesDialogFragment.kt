package app.music.ui

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.playlist.addto.Added
import app.playlist.addto.PlaylistDialogViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/** Written from its caller, SongsFragment's long press: the tag the selection dialog is shown under. */
const val PLAYLIST_SELECTION_RULES_TAG = "playlist_selection_rules"

/**
 * Written from its caller, SongsFragment's long press: lists the user's playlists through the
 * add-to-playlist view model (PlaylistDialogViewModel) and adds the media to the one picked.
 */
@AndroidEntryPoint(DialogFragment::class)
class PlaylistSelectionRulesDialogFragment : Hilt_PlaylistSelectionRulesDialogFragment() {

    private val viewModel: PlaylistDialogViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val mediaId = requireArguments().getString(ARG_MEDIA_ID)!!
        viewModel.toggleSong(mediaId)
        val names = ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_1)
        lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                names.clear()
                names.addAll(state.playlists.map { it.nombre })
            }
        }
        lifecycleScope.launch {
            viewModel.events.collect { event ->
                if (event is Added) Toast.makeText(requireContext(), "Agregada a ${event.playlistName}", Toast.LENGTH_SHORT).show()
            }
        }
        return AlertDialog.Builder(requireContext())
            .setTitle("Agregar a playlist")
            .setAdapter(names) { _, which ->
                val playlist = viewModel.uiState.value.playlists[which]
                viewModel.addSongToPlaylist(playlist.id, playlist.nombre, mediaId)
            }
            .setNegativeButton("Cancelar", null)
            .create()
    }

    companion object {
        private const val ARG_MEDIA_ID = "mediaId"

        fun newInstance(mediaType: PlaylistMediaType, mediaId: String) = PlaylistSelectionRulesDialogFragment().apply {
            // Only music is listed, so the type picks nothing yet.
            arguments = bundleOf(ARG_MEDIA_ID to mediaId)
        }
    }
}
