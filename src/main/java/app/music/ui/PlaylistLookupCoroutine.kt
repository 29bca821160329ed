package app.music.ui

import app.playlist.addto.PlaylistDetailViewModel2
import com.branodor.features.music.data.model.PlaylistModel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

/** Suspende hasta que el estado tenga una playlist que no estaba en [idsAntes] y devuelve la primera, o null. */
suspend fun findNewPlaylistSuspend(
    viewModel: PlaylistDetailViewModel2,
    idsAntes: Set<String>
): PlaylistModel? =
    viewModel.state.filter { s -> s.playlists.any { p -> p.id !in idsAntes } }
        .first()
        .playlists.firstOrNull { it.id !in idsAntes }
