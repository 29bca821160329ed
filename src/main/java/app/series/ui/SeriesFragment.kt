/*
 * Builds a screen in code with a row of filter chips above a poster grid, and keeps the grid's
 * items in step with the view model's filter state. onCreateView creates the views. onViewCreated
 * collects filterFlow twice while the view is started: once to build the chips a single time from
 * the genre list, and once to refill the grid on every emission. Chip clicks flip the hidePremium
 * and favoritesOnly flags, then call updateSeriesList, the one place the adapter's list changes.
 * D-pad down from a chip moves focus to the grid, while up or left from the grid goes to the chips
 * or to onNavigateLeft.
 */
package app.series.ui

import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.AutoSizeableTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import app.grid.ChipRowLayout
import app.grid.KeyAwareFrameLayout
import app.grid.KeyNavGridView
import app.focus.PendingFocusCallback
import app.series.download.SeriesListViewModel
import com.branodor.features.series.data.model.SeriesGenreModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * SeriesFragment — Sección de series con grilla de posters.
 *
 * Filter bar at top + poster grid below.
 */
@AndroidEntryPoint(Fragment::class)
class SeriesFragment : Hilt_SeriesFragment() {

  private val viewModel: SeriesListViewModel by viewModels()

  var onPosterClickListener: (String) -> Unit = {}
  var onNavigateLeft: () -> Unit = {}

  lateinit var rootLayout: KeyAwareFrameLayout
    private set
  lateinit var seriesGrid: KeyNavGridView
    private set
  lateinit var chipWrap: ChipRowLayout
    private set

  /**
   * The lambda reads onNavigateLeft when it runs, so a listener assigned after construction still
   * takes effect.
   */
  private val navigationHelper = PendingFocusCallback { onNavigateLeft() }
  /**
   * The adapter belongs to the fragment and outlives each view, so onDestroyView detaches it from
   * the old grid.
   */
  private val seriesAdapter = SeriesContentAdapter(0)

  var hidePremium = false
  var favoritesOnly = false
  var selectedGenre: String? = null
  var selectedChip = 0
  /**
   * Reset to false for every new view so the chips are built once per view.
   */
  var ready = false

  private var genres: List<SeriesGenreModel> = emptyList()

  /**
   * Truncates toward zero: at density 1.5, 8.dp is 12 px.
   */
  private val Int.dp: Int
    get() = (this * resources.displayMetrics.density).toInt()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    rootLayout = KeyAwareFrameLayout(requireContext(), navigationHelper).apply {
      setBackgroundColor(0xFF0A0A0F.toInt())
    }

    val layout = LinearLayout(rootLayout.context).apply {
      orientation = LinearLayout.VERTICAL
    }

    chipWrap = ChipRowLayout(rootLayout.context).apply {
      setBackgroundColor(0xFF0D0D1A.toInt())
      setPadding(8.dp, 16.dp, 8.dp, 8.dp)
    }
    layout.addView(chipWrap, LinearLayout.LayoutParams(-1, -2))

    val divider = View(rootLayout.context).apply { setBackgroundColor(0xFF1A1A2E.toInt()) }
    layout.addView(divider, LinearLayout.LayoutParams(-1, 1.dp))

    seriesGrid = KeyNavGridView(rootLayout.context).apply {
      tag = "content_grid"
      val metrics = rootLayout.resources.displayMetrics
      val navWidth = (80 * metrics.density).toInt()
      val padding = (24 * metrics.density).toInt()
      val cardW = (128 * metrics.density).toInt()
      val available = metrics.widthPixels - navWidth - padding
      // Example: 1920 px wide at density 2 gives nav 160, padding 48 and card 256, so
      // (1920-160-48)/256 = 6 columns. Narrow screens get at least 2.
      val cols = (available / cardW).coerceAtLeast(2)
      layoutManager = GridLayoutManager(rootLayout.context, cols)
      adapter = seriesAdapter
      setPadding(12.dp, 12.dp, 12.dp, 12.dp)
      clipToPadding = false
    }
    seriesGrid.onNavigateLeft = { onNavigateLeft() }
    seriesGrid.onNavigateUp = { chipWrap.requestFocus() }

    // A height of 0 with weight 1 makes the grid fill the space left below the chips and divider.
    layout.addView(seriesGrid, LinearLayout.LayoutParams(-1, 0, 1f))
    rootLayout.addView(layout, FrameLayout.LayoutParams(-1, -1))

    return rootLayout
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    seriesAdapter.onItemClick = { path ->
      onPosterClickListener(path)
    }
    // Hand the saved grid position over so it is restored on the new view
    navigationHelper.pending = navigationHelper.saved
    // Cleared so the same position is not handed to a later view a second time.
    navigationHelper.saved = null
    ready = false
    genres = emptyList()

    viewLifecycleOwner.lifecycleScope.launch {
      // Both collectors are cancelled when the view stops and restarted when it starts again.
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
          viewModel.filterFlow.map { it.genres }.collect { g ->
            genres = g
            // Genres are stored on every emission, but the chips are built only from the first
            // one, so later genre changes do not relabel them.
            if (!ready) {
              setupChips(g, selectedGenre)
              ready = true
            }
          }
        }
        launch {
          // The emitted state is ignored, because updateSeriesList reads filterFlow.value itself.
          viewModel.filterFlow.collect { state ->
            updateSeriesList()
          }
        }
      }
    }
  }

  private fun setupChips(genres: List<SeriesGenreModel>, targetGenre: String?) {
    chipWrap.reset()

    addChip("Gratis", "gratis")
    selectedChip = 1
    addChip("Todos", null)
    // If no genre id equals targetGenre, indexOfFirst returns -1 and the generic label is used.
    val genreIdx = genres.indexOfFirst { it.id == targetGenre }
    val genreLabel = if (genreIdx >= 0) genres[genreIdx].nombre else "Géneros  ▾"
    addChip(genreLabel, "generos")
    addChip("Favoritos", "favoritos")

    scrollToChip(targetGenre)
  }

  private fun addChip(label: String, id: String?) {
    val item = chipWrap.addItem(tag = id, label = label)
    // The focus listener and scrollToChip both match chips by this tag.
    item.tag = id
    (item.getChildAt(0) as? TextView)?.let {
      // API 27 and later use TextView's own autosizing. Older versions autosize only views that
      // implement AutoSizeableTextView. The range is 12 to 15 sp in 1 sp steps.
      if (Build.VERSION.SDK_INT >= 27) {
        it.setAutoSizeTextTypeUniformWithConfiguration(12, 15, 1, TypedValue.COMPLEX_UNIT_SP)
      } else if (it is AutoSizeableTextView) {
        (it as AutoSizeableTextView).setAutoSizeTextTypeUniformWithConfiguration(12, 15, 1, TypedValue.COMPLEX_UNIT_SP)
      }
    }
    item.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) chipWrap.scrollToItem { it == item.tag } }
    // Only the press of D-pad down is consumed, which skips the default focus search. Other keys
    // and releases pass through.
    item.setOnKeyListener { _, keyCode, event ->
      if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.action == KeyEvent.ACTION_DOWN) {
        seriesGrid.requestFocus()
        true
      } else false
    }
    item.setOnClickListener {
      when (id) {
        "gratis" -> hidePremium = !hidePremium
        "favoritos" -> favoritesOnly = !favoritesOnly
        else -> favoritesOnly = false
      }
      scrollToChip(selectedGenre)
      updateSeriesList()
    }
  }

  /** Scrolls the chip row to the chip that is currently selected. */
  private fun scrollToChip(genre: String?) {
    chipWrap.scrollToItem { isSidebarSelected(it, genre) }
  }

  private fun isSidebarSelected(value: Any?, genre: String?): Boolean = when (value) {
    "gratis" -> hidePremium
    "favoritos" -> favoritesOnly
    "generos" -> !favoritesOnly && genre != null
    else -> !favoritesOnly && value == genre
  }

  private fun updateSeriesList() {
    val filter = viewModel.filterFlow.value
    val items = if (favoritesOnly) filter.favoritos else filter.series

    val savedFocus = seriesGrid.hasFocus()
    // The focused position is taken before the list is replaced. It is -1 when no child has focus.
    val focusedIndex = seriesGrid.focusedChild?.let {
      seriesGrid.getChildAdapterPosition(it)
    } ?: -1

    val filtered = if (hidePremium) {
      items.filter { item ->
        val cat = if (item.premium) "PREMIUM" else if (item.mixto) "MIXTO" else "GRATIS"
        !cat.equals("PREMIUM")
      }
    } else items

    val current = seriesAdapter.items
    // When the lists are equal, nothing is redrawn and focus is left alone.
    if (current != filtered) {
      current.clear()
      current.addAll(filtered)
      seriesAdapter.notifyDataSetChanged()

      if (savedFocus && focusedIndex >= 0) {
        // The post waits until the new items are laid out, then focuses the same position.
        seriesGrid.post { seriesGrid.focusChildAt(focusedIndex) }
      }
    }
  }

  override fun onDestroyView() {
    // Unhooks the grid from the adapter, which the fragment keeps across views.
    seriesGrid.adapter = null
    super.onDestroyView()
  }
}
