/*
 * Shows the episodes of the season chosen in a parent series screen, next to a backdrop image,
 * with a spinner during the first load. onCreateView builds the views in code and tags them with
 * framework ids that onViewCreated looks up. onViewCreated then wires the adapter and collects the
 * shared view model's state, pushing the selected season's episodes and progress values on each
 * emission. onResume asks for fresh continue-watching and progress data, which comes back through
 * that same state.
 */
package app.series.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.heartbeat.FreeConfigRepository
import app.series.detail.SeriesDetailViewModel
import app.series.detail.loadEpisodeProgresses
import coil.load
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class SeriesEpisodesFragment : Hilt_SeriesEpisodesFragment() {

    /**
     * Scoped to the parent fragment, so this fragment shares the parent's view model instance.
     * requireParentFragment throws if this fragment is not nested in another fragment.
     */
    private val viewModel: SeriesDetailViewModel by viewModels(ownerProducer = { requireParentFragment() })

    @Inject lateinit var settingsStore: FreeConfigRepository

    internal fun dpToPx(dp: Int): Int =
        (dp * resources.displayMetrics.density).toInt()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(requireContext())
        root.setBackgroundColor(0xFF12121F.toInt())

        val row = LinearLayout(root.context)
        row.orientation = LinearLayout.HORIZONTAL

        val background = ImageView(root.context)
        background.id = android.R.id.background
        // The backdrop takes a fixed 300 dp on the left. The list takes all remaining width
        // through zero width and weight 1.
        row.addView(background, LinearLayout.LayoutParams(dpToPx(300), ViewGroup.LayoutParams.MATCH_PARENT))

        val list = EdgeFocusRecyclerView(root.context, null, 0).apply {
            id = android.R.id.list
            layoutManager = LinearLayoutManager(context)
            setBackgroundColor(0xFF12121F.toInt())
            // With clipToPadding off, the first and last rows can scroll into the 20 dp padding
            // instead of being cut off.
            clipToPadding = false
            setPadding(0, dpToPx(20), 0, dpToPx(20))
        }
        row.addView(list, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
        root.addView(row, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        // Loading indicator
        val progressBar = ProgressBar(root.context)
        progressBar.id = android.R.id.progress
        progressBar.indeterminateTintList = ColorStateList.valueOf(0xFFE50914.toInt())
        root.addView(
            progressBar,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        )
        return root
    }

    override fun onResume() {
        super.onResume()
        // Re-read the continue-watching pointer and the per-episode progresses
        // whenever the fragment becomes visible again.
        viewModel.viewModelScope.launch { viewModel.loadContinueEpisode() }
        val season = viewModel.selectedSeason
        // A negative index means no season is chosen yet, so there is no progress to load.
        // Otherwise the episode list is read once here and passed as it stands.
        if (season < 0) return
        val eps = viewModel.loadedEpisodes
        // Runs in the view model's scope, so the load keeps going if the view is destroyed before
        // it finishes.
        viewModel.viewModelScope.launch { viewModel.loadEpisodeProgresses(season, eps) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val progressBar = view.findViewById<ProgressBar>(android.R.id.progress)
        val recyclerView = view.findViewById<RecyclerView>(android.R.id.list)
        val background = view.findViewById<ImageView>(android.R.id.background)

        val adapter = EpisodeListAdapter(this)
        recyclerView.adapter = adapter
        // A tapped episode plays from the start for the profile (PlayEpisodeAction's launch, through the detail's playEpisode).
        adapter.onEpisodeClick = { ep ->
            viewModel.state.value.detail?.serie?.let { s ->
                SeriesDetailFragment.playEpisode(requireContext(), s.id, ep.temporadaNumero, ep.episodioNumero, ep.titulo ?: "Episodio ${ep.episodioNumero}", s.posterUrl, 0L, viewModel.getToken(), viewModel.getProfileName())
            }
        }

        // Collection stops below STARTED and restarts on return, so the view catches up with the
        // current state after coming back.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The spinner shows only while loading with no seasons yet. With isLoading true
                // and three seasons present it stays hidden, so refreshes do not cover the list.
                viewModel.state.collect { state ->
                    progressBar.visibility = if (state.isLoading && state.detail?.temporadas.isNullOrEmpty()) View.VISIBLE else View.GONE

                    if (state.selectedSeason >= 0) {
                        // Load series background image
                        if (state.detail?.serie != null && !state.detail.serie.backdropUrl.isNullOrEmpty()) {
                            background.load(state.detail.serie.backdropUrl)
                        }

                        val series = state.detail?.serie
                        // selectedSeason is an index into temporadas. getOrNull turns an
                        // out-of-range index into null, which leaves the adapter with an empty
                        // list.
                        val season = state.detail?.temporadas?.getOrNull(state.selectedSeason)
                        if (series != null && season != null) {
                            // Passes the season's own number, not its index, together with its
                            // episodes.
                            viewModel.selectSeason(season.numero, season.episodios)
                        }

                        // Push the list to the adapter on every emission so
                        // newly-loaded progress values reach the cards.
                        val currentList = season?.episodios.orEmpty()
                        // Takes the selected season's episodes at this emission.
                        adapter.apply { seriesId = series?.id.orEmpty(); progressByKey = state.episodeProgresses; episodes = currentList }.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
