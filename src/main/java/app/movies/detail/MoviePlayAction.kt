package app.movies.detail

import android.content.Context
import androidx.compose.runtime.State
import app.movies.ui.MovieDetailFragment
import com.branodor.features.movies.data.model.MovieModel

/**
 * The phone movie detail's play actions, split out of two R8 grab-bags that stay out: [fromProgress] true is
 * app.series.detail.ActionLambda's case 2 (at the saved progress), false is app.livetv.ui.ActionLambda2's kind 9
 * (from the start; its movies.MovieDetailsViewModel is this MovieDetailViewModel, its session the tokenManager).
 * Their playMovie / openMoviePlayer (lost) is MovieDetailFragment.startPlayer, the same PlayerActivity launch, which
 * the TV's collector also hands the profile values in its last two places.
 */
class MoviePlayAction(
    private val context: Context,
    private val movie: MovieModel,
    private val viewModel: MovieDetailViewModel,
    private val state: State<MovieDetailState>,
    private val fromProgress: Boolean,
) : () -> Unit {
    override fun invoke() {
        // Without saved progress playback starts at 0 ms. With 125 s saved it starts at 125000 ms.
        val startMs = if (fromProgress) (state.value.progreso?.segundo ?: 0) * 1000L else 0L
        val session = viewModel.tokenManager
        // A missing profile id or name is passed as an empty string, not null.
        val profileId = session.getProfileId() ?: ""
        val profileNombre = session.getPreferences().getString("perfil_nombre", null) ?: ""
        MovieDetailFragment.startPlayer(context, movie, startMs, profileId, profileNombre)
    }
}
