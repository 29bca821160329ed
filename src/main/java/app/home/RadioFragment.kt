/*
 * Builds a TV radio screen entirely in code. A row of filter chips sits on top, a station list on
 * the left, and a panel for the chosen station on the right. The screen is driven by two view
 * models: the catalog view model, scoped to this fragment, holds the stations, the selected tab
 * and the selected category, and the radio view model, shared with the activity, holds what is
 * playing. onViewCreated starts a catalog loader and collectors on the view lifecycle, and the
 * state methods below write through the nullable view fields that onCreateView sets and
 * onDestroyView clears. The Hilt part creates a context wrapper on attach and runs injection once,
 * before any view model is requested (the generated Hilt_RadioFragment base does that part).
 */
package app.home

import androidx.activity.addCallback
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import androidx.lifecycle.repeatOnLifecycle
import app.free.FreeFeatureGatekeeper
import app.grid.ChipRowLayout
import app.grid.KeyboardStyles
import app.grid.KeyNavGridView
import app.listeners.RootKeyListener
import app.tv.ui.updateTabState
import app.ui.showChoiceDialog
import app.radio.list.RadioListViewModel
import com.branodor.features.radio.data.model.RadioStationModel
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.internal.Preconditions
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import radio.viewmodel.RadioViewModel

/**
 * Pantalla de radio: pestañas de filtro arriba, lista de estaciones a la
 * izquierda y la estación seleccionada (portada, título y estado) a la derecha.
 */
@AndroidEntryPoint(Fragment::class)
class RadioFragment : Hilt_RadioFragment() {

    /**
     * Scoped to this fragment, so catalog state outlives a destroyed view and is still there when
     * the view is recreated.
     */
    val catalogViewModel: RadioListViewModel by viewModels()

    /**
     * Shared with the host activity; its state flow supplies the current station that
     * updateNowPlaying compares against, and refreshStations starts playback through it.
     */
    val radioViewModel: RadioViewModel by activityViewModels()

    // ── Vistas ────────────────────────────────────────────────────────────────
    private var rootLayout:     FrameLayout?       = null
    /**
     * Set in onCreateView before any addTab call, because addTab reads it; findSelectedTab also
     * reads it, and it is null again after onDestroyView.
     */
    internal var categoryTabs:    ChipRowLayout?       = null
    /**
     * Read by refreshStations to keep focus across reloads; while it is null, the list update is
     * skipped entirely.
     */
    internal var stationGrid:     KeyNavGridView?       = null
    /**
     * Created lazily by showMessage and attached to the root only while a message is shown.
     */
    private var messageView:    TextView?          = null
    internal var coverImage:     ImageView?         = null
    internal var titleView:      TextView?          = null
    private var statusView:     TextView?          = null

    // ── Adaptador con foco ────────────────────────────────────────────────────
    internal val stationAdapter = StationListAdapter(this)

    // ── Estado local ──────────────────────────────────────────────────────────
    internal var selectedStation:  RadioStationModel? = null
    /**
     * Station id to start once the catalog has stations. refreshStations clears it before the
     * lookup, so an id that matches no station is dropped rather than retried.
     */
    internal var pendingStationId:  String?          = null
    /**
     * When true, refreshStations keeps only stations marked gratis, and isTabSelected reports the
     * free tab as selected.
     */
    private var freeOnly:          Boolean          = false
    private var contentLoaded:     Boolean          = false
    val mainHandler = Handler(Looper.getMainLooper())
    val scheduledTask = StationLookupTask(this, 0)
    var filterText: String = ""
    /**
     * Defaults to a no-op, so invoking it before anything assigns it does nothing.
     */
    var exitAction: () -> Unit = {}

    // ─────────────────────────────────────────────────────────────────────────
    // Ciclo de vida
    // ─────────────────────────────────────────────────────────────────────────

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val ctx = requireContext()

        // ── Root: full-screen background ─────────────────────────────────────
        val root = FrameLayout(ctx).also { rootLayout = it }
        root.setBackgroundColor(0xFF0A0A0F.toInt())

        // ── Layout principal vertical ─────────────────────────────────────────
        val column = LinearLayout(root.context).apply {
            orientation = LinearLayout.VERTICAL
            clipChildren = false
        }

        // Barra de filtros
        val tabs = ChipRowLayout(root.context).apply {
            // Padding is given in dp and converted for screen density; at density 2.0, the 28 dp
            // left inset becomes 56 px.
            setPadding(dpToPx(28), dpToPx(16), dpToPx(12), dpToPx(4))
        }.also { categoryTabs = it }
        // These keys are the ones that isTabSelected, findSelectedTab and refreshStations' focus
        // fallback match against.
        addTab("Gratis", "gratis")
        addTab("Todos", "radio")
        addTab("Categorías  ▾", "categorias")
        addTab("Favoritos", "favoritos")
        column.addView(tabs, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))

        // Línea separadora
        column.addView(View(root.context).apply { setBackgroundColor(0xFF1A1A2E.toInt()) },
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(1)))

        // Lista de estaciones
        val grid = KeyNavGridView(root.context).apply {
            tag = "content_grid"
            // A span count of 1 makes the grid a single vertical list.
            layoutManager = GridLayoutManager(root.context, 1)
            adapter = stationAdapter
            setPadding(dpToPx(10), dpToPx(8), dpToPx(10), dpToPx(12))
            clipToPadding = false
        }.also { stationGrid = it }
        // The same callback class is built with 1 for leaving the grid on the left and 2 for
        // leaving it at the top.
        grid.onNavigateLeft = { exitAction() }
        grid.onNavigateUp = { findSelectedTab()?.requestFocus() }

        // Panel de la estación seleccionada
        val panel = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(dpToPx(24), dpToPx(24), dpToPx(24), dpToPx(24))
            setBackgroundColor(0xFF0D0D1A.toInt())
        }
        val cover = ImageView(requireContext()).apply {
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_CENTER
        }.also { coverImage = it }
        // The cover has a fixed 236 dp height across the panel width; FIT_CENTER with
        // adjustViewBounds keeps the image's aspect ratio inside that box.
        panel.addView(cover, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(236)))
        val font = KeyboardStyles.BOLD_TYPEFACE
        val title = TextView(requireContext()).apply {
            setTextColor(Color.WHITE)
            textSize = 22f
            typeface = font
            gravity = Gravity.CENTER
            setPadding(0, dpToPx(18), 0, 0)
        }.also { titleView = it }
        panel.addView(title)
        val status = TextView(requireContext()).apply {
            setTextColor(0xFFFF4A5C.toInt())
            textSize = 12f
            typeface = font
            gravity = Gravity.CENTER
            setPadding(0, dpToPx(12), 0, 0)
        }.also { statusView = it }
        panel.addView(status)

        // Fila principal: lista ↔ panel de la estación
        val row = LinearLayout(root.context).apply { orientation = LinearLayout.HORIZONTAL }
        // Zero width with weights splits the row 40/60, so on a 1000 px row the list gets 400 px
        // and the panel 600 px.
        row.addView(grid, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.4f))
        row.addView(panel, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.6f))
        // Zero height with weight 1 gives the row all the height left below the tabs and the 1 dp
        // separator.
        column.addView(row, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))

        root.addView(column, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ))
        return root
    }

    /**
     * Drops every view reference so the fragment does not hold the destroyed view tree; the state
     * methods check these fields for null before writing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        stationGrid?.adapter = null
        stationGrid      = null
        rootLayout       = null
        categoryTabs     = null
        coverImage       = null
        titleView        = null
        statusView       = null
        messageView      = null
        contentLoaded    = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FreeFeatureGatekeeper.showFavoriteLongPressHint(requireContext())
        // Making the root focusable in touch mode lets it take focus and receive keys for
        // RootKeyListener.
        view.isFocusableInTouchMode = true
        view.setOnKeyListener(RootKeyListener(1, this))

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner) { exitAction() }

        // Tied to the view lifecycle scope, so the catalog loader is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { observeStations(this@RadioFragment, view) }

        // Sigue el estado del reproductor mientras la vista está activa.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                radioViewModel.state.collect { state ->
                    // The rows are rebound only when the playing station changes (TvStateCollector kind 4).
                    if (state.currentStation?.id != stationAdapter.helper) { stationAdapter.helper = state.currentStation?.id; stationAdapter.notifyDataSetChanged() }
                    updateNowPlaying()
                }
            }
        }

    }

    // ─────────────────────────────────────────────────────────────────────────
    // Estado
    // ─────────────────────────────────────────────────────────────────────────

    /** Marca si la estación mostrada es la que suena ahora. */
    fun updateNowPlaying() {
        val st     = selectedStation ?: return
        // A station counts as live when its id equals the current station's id; with no current
        // station, the comparison is false.
        val isLive = radioViewModel.state.value.currentStation?.id == st.id
        statusView?.apply {
            text = if (isLive) "♪  SONANDO AHORA" else "●  RADIO EN VIVO"
            setTextColor(if (isLive) 0xFF5AD27E.toInt() else 0xFFFF4A5C.toInt())
        }
    }

    /** Vuelve a cargar la lista conservando el foco y reproduce la estación pendiente. */
    fun refreshStations() {
        // Reads a snapshot of the current catalog value rather than collecting the flow.
        var stations = catalogViewModel.state.value.stations
        if (freeOnly) {
            stations = stations.filter { it.gratis }
        }
        val grid = stationGrid
        if (grid != null) {
            val focusedChild = grid.focusedChild
            // Adapter position of the focused row, or -1 when nothing in the grid has focus, in
            // which case focusedId stays null and focus is left alone.
            val position = if (focusedChild != null) grid.getChildAdapterPosition(focusedChild) else -1
            val adapter = stationAdapter
            val focusedId = if (position != -1) adapter.items.getOrNull(position)?.id else null
            // The list is replaced in place and fully redrawn, which is why the focused id is
            // captured beforehand.
            adapter.items.clear()
            adapter.items.addAll(stations)
            adapter.notifyDataSetChanged()
            if (focusedId != null) {
                // With an empty list there is no row left to focus, so focus moves up to the
                // active tab.
                if (stations.isEmpty()) {
                    findSelectedTab()?.requestFocus()
                } else if (stations.none { it.id == focusedId }) {
                    // La estación enfocada ya no está: el foco pasa a la posición más cercana.
                    val index = position.coerceIn(0, stations.size - 1)
                    // Posted so focus moves after the grid has laid out the new items. For
                    // example, if position 7 was focused and the new list has 5 stations without
                    // that id, index is coerced to 4.
                    grid.post(GridFocusTask(grid, index, 0))
                }
            }
        }
        // Pending playback searches the unfiltered catalog, so a station hidden by the free filter
        // can still be started.
        val allStations = catalogViewModel.state.value.stations
        val pendingId = pendingStationId
        if (pendingId != null && allStations.isNotEmpty()) {
            pendingStationId = null
            val station = allStations.firstOrNull { it.id == pendingId } ?: return
            radioViewModel.play(station)
        }
    }

    /** Pestaña activa, o la primera si no se encuentra. */
    fun findSelectedTab(): View? {
        // A selected category takes precedence over the selected tab and maps to the categorias
        // chip.
        val key = if (catalogViewModel.state.value.categoriaId != null) {
            "categorias"
        } else {
            catalogViewModel.state.value.seccion
        }
        val found = Ref.ObjectRef<View?>()
        if (key != null) {
            // found is filled through the chip visitor; if it stays empty, the fallback below
            // applies.
            categoryTabs?.forEachItem { if (it.tag == key) found.element = it }
        }
        // Falls back to the first child of the first chip, or returns null when there are no
        // chips.
        return found.element ?: categoryTabs?.rows?.firstOrNull()?.getChildAt(0)
    }

    /**
     * The free tab reads the local flag instead of catalog state. The radio tab counts only when
     * no category is selected, so radio and categorias are never both true.
     */
    fun isTabSelected(key: String): Boolean = when (key) {
        "categorias" -> catalogViewModel.state.value.categoriaId != null
        "radio" -> catalogViewModel.state.value.seccion == key &&
                catalogViewModel.state.value.categoriaId == null
        "gratis" -> freeOnly
        else -> catalogViewModel.state.value.seccion == key
    }

    /**
     * Truncates toward zero: at density 1.5, 1 dp gives 1 px and 28 dp gives 42 px.
     */
    fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

    fun addTab(label: String, key: String) {
        val tabs = categoryTabs
        if (tabs == null) {
            // Sin barra de pestañas la vista creada se descarta.
            LinearLayout(requireContext())
            return
        }
        // The key is stored in the chip's tag and passed to the focus and click listeners, so each
        // chip carries its own key into later events.
        val chip = tabs.addItem(key, label)
        chip.tag = key
        chip.setOnFocusChangeListener { v, hasFocus -> updateTabState(v as LinearLayout, isTabSelected(key), hasFocus) }
        chip.setOnClickListener {
            // CategoryClickListener kind 0: "gratis" flips the free-only flag and filters the list
            // in place; "categorias" opens the chooser of the named categories, whose choice
            // narrows the list (CategoryChipHandler 0); the other tabs go to the catalog view model.
            when (key) {
                "gratis" -> { freeOnly = !freeOnly; updateTabState(chip, freeOnly, chip.isFocused); refreshStations() }
                "categorias" -> {
                    // No chooser opens without the root or with no categories loaded.
                    val root = rootLayout
                    val categorias = catalogViewModel.state.value.categorias
                    if (root != null && categorias.isNotEmpty()) {
                        showChoiceDialog(root, "Elige una categoría", categorias.map { it.nombre to it.id },
                            catalogViewModel.state.value.categoriaId, CategoryChipHandler(this, 0)) { findSelectedTab()?.requestFocus() }
                    }
                }
                "favoritos" -> catalogViewModel.showFavorites()
                "radio" -> catalogViewModel.selectCategory(null)
            }
        }
        chip.setOnKeyListener(TabKeyListener(0, tabs, this))
    }

    /** Muestra un aviso centrado sobre la pantalla; con null lo quita. */
    fun showMessage(text: String?) {
        // Works only while the fragment's view is the FrameLayout root built in onCreateView; when
        // there is no view, it does nothing.
        val root = view as? FrameLayout ?: return
        if (text == null) {
            messageView?.let { root.removeView(it) }
            messageView = null
            return
        }
        var message = messageView
        // The message view is built once and reused; later calls only change its text.
        if (message == null) {
            message = TextView(requireContext())
            message.setTextColor(Color.WHITE)
            message.textSize = 40f
            message.typeface = KeyboardStyles.BOLD_TYPEFACE
            message.gravity = Gravity.CENTER
            message.setPadding(dpToPx(28), dpToPx(16), dpToPx(28), dpToPx(16))
            val background = GradientDrawable()
            background.shape = GradientDrawable.RECTANGLE
            background.cornerRadius = dpToPx(16).toFloat()
            background.setColor(0xE60A0A0F.toInt())
            background.setStroke(dpToPx(2), 0xFFE50914.toInt())
            message.background = background
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            // Centered by the FrameLayout root, and added after the column, so it draws on top of
            // the list and the panel.
            params.gravity = Gravity.CENTER
            root.addView(message, params)
            messageView = message
        }
        message.text = text
    }
}
