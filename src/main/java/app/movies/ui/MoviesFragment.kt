/*
 * Shows a movie grid under a row of filter chips, fed by a view model's state flow. The view tree
 * is built in code. The first state that carries genres builds the chip row, and every emission
 * re-filters the grid. Chip clicks either toggle the local free and favourites flags and re-filter
 * at once, or clear those flags and ask the view model for a genre's movies. Key callbacks move
 * focus between the chips, the grid and the sidebar, and the grid tries to keep its focused
 * position across data refreshes.
 */
package app.movies.ui

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import app.focus.PendingFocusCallback as FocusRestorer
import app.grid.ChipRowLayout
import app.grid.KeyAwareFrameLayout
import app.grid.KeyNavGridView
import app.movies.state.MoviesViewModel

import com.branodor.features.movies.data.model.MovieGenreModel
import com.branodor.features.movies.data.model.MovieModel

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class MoviesFragment : Hilt_MoviesFragment() {

    private val viewModel by viewModels<MoviesViewModel>()

    var onMovieSelected: (MovieModel) -> Unit = {}
    var onFocusSidebar: () -> Unit = {}

    private lateinit var rootLayout: KeyAwareFrameLayout
    private lateinit var movieGrid: KeyNavGridView
    private lateinit var chipWrap: ChipRowLayout
    private val SPECIAL_FREE = "gratis"
    private val SPECIAL_ALL = null
    private val SPECIAL_GENRES = "generos"
    private val SPECIAL_FAVS = "favoritos"

    /**
     * These are local filters applied on top of the view model's lists in updateMovieGrid; both
     * are cleared whenever a genre chip or the genres chip is chosen.
     */
    private var freeOnly = false
    private var favoritesOnly = false

    private var filterMode = 0
    private var genres: List<MovieGenreModel> = emptyList()
    private var lastQuery: String? = null
    /**
     * Stops the chip row from being rebuilt on every emission; it is reset in onViewCreated
     * because fragment fields survive while the view is destroyed and recreated.
     */
    private var chipsBuilt = false



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        KeyAwareFrameLayout(requireContext(), focusController).apply {
            rootLayout = this
            setBackgroundColor(0xFF0A0A0F.toInt())



            val content = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
            }
            chipWrap = ChipRowLayout(context).apply {
                setBackgroundColor(0xFF0D0D1A.toInt())
                setPadding(dpToPx(8), dpToPx(16), dpToPx(8), dpToPx(8))
            }
            content.addView(chipWrap, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

            // Divider
            content.addView(View(context).apply { setBackgroundColor(0xFF1A1A2E.toInt()) },
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(1)))

            movieGrid = KeyNavGridView(context).apply {
                tag = "content_grid"
                // Responsive columns: available width / column width, at least 2
                val metrics = resources.displayMetrics
                // Example at density 2 and 1920px width: 1920 - 160 - 48 = 1712px available,
                // posters take 256px, and 1712 / 256 gives 6 columns; at density 1 and 300px width
                // the result is 1, which is raised to 2.
                val availableWidth = metrics.widthPixels - (80 * metrics.density).toInt() - (24 * metrics.density).toInt()
                val posterWidth = (128 * metrics.density).toInt()
                val columns = (availableWidth / posterWidth).coerceAtLeast(2)
                layoutManager = GridLayoutManager(context, columns)
                adapter = movieAdapter
                setPadding(dpToPx(12), dpToPx(12), dpToPx(12), dpToPx(12))
                clipToPadding = false
                // Moving left off the grid hands focus to the host's sidebar; moving up goes to
                // the chip row.
                onNavigateLeft = { onFocusSidebar() }
                onNavigateUp = { chipWrap.requestFocus() }
            }
            content.addView(movieGrid, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))

            addView(content, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        movieAdapter.onItemClick = { item ->
            onMovieSelected(item)
        }

        // Moves whatever was saved into pending and empties saved, so this view consumes that
        // value only once.
        focusController.pending = focusController.saved
        focusController.saved = null
        chipsBuilt = false
        genres = emptyList()

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collectLatest { state ->
                // Build genre chips when data arrives
                if (!chipsBuilt && state.genres.isNotEmpty()) {
                    chipsBuilt = true
                    genres = state.genres
                    selectGenre(this@MoviesFragment, genres, lastQuery)
                }
                // updateMovieGrid reads uiState.value rather than this emission's state, so it
                // always filters the newest state.
                updateMovieGrid()
            }
        }
    }

    override fun onDestroyView() {
        // The adapter is a fragment field reused by the next view's grid; detaching it here
        // unbinds it from the grid being destroyed.
        movieGrid.adapter = null
        super.onDestroyView()
    }

    /**
     * Property initializers run at construction, before onCreateView, so both exist when the grid
     * is built; the lambda reads movieGrid only when invoked, which must be after onCreateView.
     */
    private val focusController = FocusRestorer { movieGrid.requestFocus() }
    private val movieAdapter = MovieGridAdapter(this)

    private fun dpToPx(dp: Int) = (dp * resources.displayMetrics.density).toInt()

    private fun updateMovieGrid() {
        val state = viewModel.uiState.value

        val hasFocus = movieGrid.hasFocus()
        // This is -1 when no child has focus, and also when getChildAdapterPosition returns
        // NO_POSITION, which is -1.
        val focusedPos = movieGrid.focusedChild?.let { movieGrid.getChildAdapterPosition(it) } ?: -1

        val allMovies = when {
            favoritesOnly -> state.favoritos
            else -> state.movies
        }
        val filtered = if (freeOnly) allMovies.filter { it.free } else allMovies
        // Only update items if actually changed
        val items = movieAdapter.items
        // List equality compares the elements one by one, so an emission that leaves the filtered
        // list unchanged skips the rebuild and leaves focus alone.
        if (items != filtered) {
            items.clear()
            items.addAll(filtered)
            movieAdapter.notifyDataSetChanged()
            if (hasFocus && focusedPos >= 0) {
                // Posted so it runs after the grid has re-laid out from notifyDataSetChanged; if
                // the list got shorter the holder may be null, and then focus is left as it is.
                movieGrid.post { movieGrid.findViewHolderForAdapterPosition(focusedPos)?.itemView?.requestFocus() }
            }
        }
    }

    private fun matchesFilter(chipTag: Any?, genreId: String?): Boolean = when (chipTag) {
        SPECIAL_FREE -> freeOnly
        SPECIAL_FAVS -> favoritesOnly
        SPECIAL_GENRES -> !favoritesOnly && genreId != null
        else -> !favoritesOnly && chipTag == genreId
    }

    private fun addChip(label: String, tag: String?) {
        val chip = chipWrap.addItem(tag, label)
        chip.tag = tag
        val tv = chip.getChildAt(0) as? TextView
        if (tv != null) {
            // Long labels shrink from 15sp down to 12sp in 1sp steps so they fit inside the chip.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tv, 12, 15, 1, TypedValue.COMPLEX_UNIT_SP)
        }
        chip.setOnFocusChangeListener { _, hasFocus ->
            val ctv = chip.getChildAt(0) as? TextView
            if (hasFocus) {
                ctv?.setTextColor(Color.WHITE)
            } else {
                ctv?.setTextColor(0xFF9090A0.toInt())
            }
        }
        chip.setOnClickListener {
            // The free and favourites chips toggle independently and mark only themselves; the
            // genres chip and genre chips clear both flags and run selectChip so every chip is
            // recomputed.
            when (tag) {
                SPECIAL_FREE -> {
                    freeOnly = !freeOnly
                    chip.isSelected = freeOnly
                    updateMovieGrid()
                }
                SPECIAL_FAVS -> {
                    favoritesOnly = !favoritesOnly
                    chip.isSelected = favoritesOnly
                    updateMovieGrid()
                }
                SPECIAL_GENRES -> {
                    favoritesOnly = false
                    freeOnly = false
                    filterMode = 0
                    selectChip(lastQuery)
                    // Highlights the remembered genre again but requests the unfiltered list with
                    // an empty filter, leaving lastQuery unchanged.
                    viewModel.applyFilter("")
                }
                else -> {
                    filterMode = 0
                    favoritesOnly = false
                    freeOnly = false
                    lastQuery = tag
                    selectChip(tag)
                    viewModel.applyFilter(tag ?: "")
                }
            }
        }
        chip.setOnKeyListener { _, key, event ->
            if (event.action == KeyEvent.ACTION_DOWN && key == KeyEvent.KEYCODE_DPAD_DOWN) {
                // Returning true consumes the key, so the default focus search does not also move
                // focus.
                movieGrid.requestFocus(); true
            } else false
        }
    }

    private fun selectChip(genreId: String?) {
        chipWrap.forEachItem { chip ->
            chip.isSelected = matchesFilter(chip.tag, genreId)
        }
    }

    companion object {
        /** The genre last chosen on a movie's detail screen (MovieDetailFragment sets it before going back). */
        var selectedGenre: String? = null

        fun selectGenre(fragment: MoviesFragment, genres: List<MovieGenreModel>, currentGenreId: String?) {
            fragment.chipWrap.reset()
            fragment.addChip("Gratis", fragment.SPECIAL_FREE)
            fragment.filterMode = 1  // free
            fragment.addChip("Todos", fragment.SPECIAL_ALL)
            val currentIdx = genres.indexOfFirst { it.id.toString() == currentGenreId }
            val genreLabel = if (currentIdx >= 0) genres[currentIdx].nombre else "Géneros  ▾"
            fragment.addChip(genreLabel, fragment.SPECIAL_GENRES)
            fragment.addChip("Favoritos", fragment.SPECIAL_FAVS)
            // Selection is recomputed from the flags as they stand, so the free and favourites
            // chips stay highlighted after a rebuild if those filters are still on.
            fragment.selectChip(currentGenreId)
        }
    }
}
