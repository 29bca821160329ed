/*
 * Builds a TV radio screen entirely in code. A row of filter chips sits on top, a station list on
 * the left, and a panel for the chosen station on the right. The screen is driven by two view
 * models: the catalog view model, scoped to this fragment, holds the stations, the selected tab
 * and the selected category, and the radio view model, shared with the activity, holds what is
 * playing. onViewCreated starts a catalog loader and collectors on the view lifecycle, and the
 * state methods below write through the nullable view fields that onCreateView sets and
 * onDestroyView clears. The Hilt part creates a context wrapper on attach and runs injection once,
 * before any view model is requested.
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
import androidx.leanback.widget.V_2
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.collect.TvStateCollector
import app.common.ValidateCollector
import app.di.FragmentCImpl
import app.free.FreeFeatureGatekeeper
import app.grid.ChipRowLayout
import app.grid.Fonts
import app.grid.KeyNavGridView
import app.listeners.RootKeyListener
import app.listeners.TabFocusListener
import app.radio.list.CatalogViewModel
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
@AndroidEntryPoint
class RadioFragment : Fragment(), GeneratedComponentManagerHolder {

    /**
     * Scoped to this fragment, so catalog state outlives a destroyed view and is still there when
     * the view is recreated.
     */
    val catalogViewModel: CatalogViewModel by viewModels()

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
    private var coverImage:     ImageView?         = null
    private var titleView:      TextView?          = null
    private var statusView:     TextView?          = null

    // ── Adaptador con foco ────────────────────────────────────────────────────
    internal val stationAdapter = MediaListAdapter(this)

    // ── Estado local ──────────────────────────────────────────────────────────
    internal var selectedStation:  RadioStationModel? = null
    /**
     * Station id to start once the catalog has stations. refreshStations clears it before the
     * lookup, so an id that matches no station is dropped rather than retried.
     */
    private var pendingStationId:  String?          = null
    /**
     * When true, refreshStations keeps only stations marked gratis, and isTabSelected reports the
     * free tab as selected.
     */
    private var freeOnly:          Boolean          = false
    private var contentLoaded:     Boolean          = false
    private val mainHandler = Handler(Looper.getMainLooper())
    private val scheduledTask = RadioTask(this, 0)
    var filterText: String = ""
    /**
     * Defaults to a no-op, so invoking it before anything assigns it does nothing.
     */
    var exitAction: () -> Unit = {}

    // ── Hilt internals ────────────────────────────────────────────────────────
    private val lock = Any()
    /**
     * Volatile so that the unlocked first check in componentManager sees a manager published by
     * another thread.
     */
    @Volatile
    private var componentManagerCache: FragmentComponentManager? = null
    /**
     * Hilt wrapper around the attach context; ensureComponentContext creates it once and
     * getContext returns it.
     */
    private var componentContext: ContextWrapper? = null
    private var contextFixDisabled: Boolean = false
    /**
     * Guards inject so that repeated onAttach calls resolve dependencies only once.
     */
    private var injected = false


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
        grid.onNavigateLeft = GridNavigationCallback(this, 1)
        grid.onNavigateUp = GridNavigationCallback(this, 2)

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
        val font = Fonts.main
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
        stationGrid      = null
        rootLayout       = null
        categoryTabs     = null
        coverImage       = null
        titleView        = null
        statusView       = null
        messageView      = null
        contentLoaded    = false
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // The cloned inflater carries Hilt's fragment context wrapper, so views inflated through
        // it see the fragment's component.
        val inflater = getLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, this@RadioFragment)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FreeFeatureGatekeeper.showFavoriteLongPressHint(requireContext())
        // Making the root focusable in touch mode lets it take focus and receive keys for
        // RootKeyListener.
        view.isFocusableInTouchMode = true
        view.setOnKeyListener(RootKeyListener(1, this))

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, onBackPressed = ValidateCollector(
                16, this@RadioFragment, view
            )
        )

        // Tied to the view lifecycle scope, so the catalog loader is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = CatalogLoader(this@RadioFragment, view))

        // Sigue el estado del reproductor mientras la vista está activa.
        viewLifecycleOwner.lifecycleScope.launch {
            androidx.lifecycle.V_2.k(viewLifecycleOwner) {
                radioViewModel.state.flow.collect(
                    TvStateCollector(4, this@RadioFragment)
                )
            }
        }

    }

    // ─────────────────────────────────────────────────────────────────────────
    // Hilt
    // ─────────────────────────────────────────────────────────────────────────

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The wrapper is created before injection, and both steps repeat harmlessly on later
        // attaches because each is guarded.
        ensureComponentContext()
        inject()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val ctx = componentContext
        // Fails when the fragment is attached to a different activity than the one its wrapper was
        // built for; on a first attach there is no wrapper yet, so the check always passes.
        Preconditions.checkState(
            ctx == null || FragmentComponentManager.findActivity(ctx) === activity,
            "onAttach called multiple times with different Context! " +
                    "Hilt Fragments should not be retained."
        )
        ensureComponentContext()
        inject()
    }

    override fun getContext(): Context? {
        // Returns null while the fragment has no base context. If the fix is disabled, it falls
        // through and returns the wrapper even while detached.
        if (super.getContext() == null && !contextFixDisabled) return null
        ensureComponentContext()
        return componentContext
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override fun componentManager(): FragmentComponentManager {
        // Double-checked locking: the lock is taken only while the cache is empty, and the second
        // check stops two threads from both building a manager.
        if (componentManagerCache == null) {
            synchronized(lock) {
                if (componentManagerCache == null)
                    componentManagerCache = FragmentComponentManager(this)
            }
        }
        return componentManagerCache!!
    }

    fun ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(
                super.getContext(), this@RadioFragment
            )
            // Read once, when the first wrapper is built; every later getContext call uses that
            // stored answer.
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    fun inject() {
        if (!injected) {
            injected = true
            // The cast requires the generated component to implement both the injector interface
            // and FragmentCImpl; any other component throws ClassCastException here.
            val injector = generatedComponent() as RadioFragment_GeneratedInjector
            // El inyector solo resuelve el repositorio; el fragmento no guarda la instancia.
            (injector as FragmentCImpl).singletonCImpl.freeConfigRepositoryProvider.get()
        }
    }

    /**
     * viewModels() resolves through this factory, so catalogViewModel is built by Hilt's fragment
     * factory, which wraps the default one.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(
            this, super.defaultViewModelProviderFactory
        )

    // ─────────────────────────────────────────────────────────────────────────
    // Estado
    // ─────────────────────────────────────────────────────────────────────────

    /** Marca si la estación mostrada es la que suena ahora. */
    fun updateNowPlaying() {
        val st     = selectedStation ?: return
        // A station counts as live when its id equals the current station's id; with no current
        // station, the comparison is false.
        val isLive = radioViewModel.state.flow.value.currentStation?.id == st.id
        statusView?.apply {
            text = if (isLive) "♪  SONANDO AHORA" else "●  RADIO EN VIVO"
            setTextColor(if (isLive) 0xFF5AD27E.toInt() else 0xFFFF4A5C.toInt())
        }
    }

    /** Vuelve a cargar la lista conservando el foco y reproduce la estación pendiente. */
    fun refreshStations() {
        // Reads a snapshot of the current catalog value rather than collecting the flow.
        var stations = catalogViewModel.state.flow.value.stations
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
        val allStations = catalogViewModel.state.flow.value.stations
        val pendingId = pendingStationId
        if (pendingId != null && allStations.isNotEmpty()) {
            pendingStationId = null
            val station = allStations.firstOrNull { it.id == pendingId } ?: return
            radioViewModel.playStation(station)
        }
    }

    /** Pestaña activa, o la primera si no se encuentra. */
    fun findSelectedTab(): View? {
        // A selected category takes precedence over the selected tab and maps to the categorias
        // chip.
        val key = if (catalogViewModel.state.flow.value.selectedCategory != null) {
            "categorias"
        } else {
            catalogViewModel.state.flow.value.selectedTab
        }
        val found = Ref.ObjectRef<View?>()
        if (key != null) {
            // found is filled through the chip visitor; if it stays empty, the fallback below
            // applies.
            categoryTabs?.forEachChip(ValidateCollector(15, key, found))
        }
        // Falls back to the first child of the first chip, or returns null when there are no
        // chips.
        return found.element ?: categoryTabs?.chips?.firstOrNull()?.getChildAt(0)
    }

    /**
     * The free tab reads the local flag instead of catalog state. The radio tab counts only when
     * no category is selected, so radio and categorias are never both true.
     */
    fun isTabSelected(key: String): Boolean = when (key) {
        "categorias" -> catalogViewModel.state.flow.value.selectedCategory != null
        "radio" -> catalogViewModel.state.flow.value.selectedTab == key &&
                catalogViewModel.state.flow.value.selectedCategory == null
        "gratis" -> freeOnly
        else -> catalogViewModel.state.flow.value.selectedTab == key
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
        val chip = tabs.addChip(key, label)
        chip.tag = key
        chip.onFocusChangeListener = TabFocusListener(1, this, key)
        chip.setOnClickListener(TabClickListener(key, this, chip, 0))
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
            message.typeface = Fonts.main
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
