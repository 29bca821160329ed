/*
 * Builds a live-TV screen entirely in code. A row of four tab pills sits above a split area, with
 * a one-column channel grid on 40% of the width and a preview panel on 60%. For the life of the
 * view it collects ChannelsViewModel state, rebuilding the tabs when the category count or active
 * section changes and refilling the grid through a local free-only filter. Tab clicks call the
 * view model (selectCategory or loadFavorites), and the resulting state comes back through the
 * same collector. D-pad listeners move focus between the pills and the grid, and each refill tries
 * to keep focus on the same channel or a nearby row. Playing a channel starts PlayerActivity with
 * a zap list of every channel that has a stream URL; a channel without one posts an event instead.
 */
package app.browse

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.grid.KeyNavGridView
import app.grid.KeyboardStyles
import app.config.AppConfig
import app.livetv.ChannelsViewModel
import app.session.SessionPrefs
import app.tv.ui.createNavTab
import app.tv.ui.updateTabState
import com.branodor.features.live_tv.data.model.CategoriaModel
import com.branodor.features.live_tv.data.model.ChannelModel
import com.branodor.features.player.data.model.CanalZap
import com.branodor.features.player.data.model.PlayerConfig
import com.branodor.features.player.data.model.PlayerType
import com.branodor.features.player.ui.mobile.PlayerActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class LiveTvFragment : Hilt_LiveTvFragment() {

    /**
     * Besides the collector, currentTab, selectTab, the Gratis click and playChannel read
     * vm.state.value directly, so they always see the latest state.
     */
    internal val vm: ChannelsViewModel by viewModels()
    @Inject lateinit var tokenManager: SessionPrefs
    @Inject lateinit var premiumEvents: AppConfig
    private var channelGrid: KeyNavGridView? = null
    /**
     * The adapter is created with the fragment and outlives each view; onDestroyView detaches it
     * from the grid, and updateChannelList replaces its items list in place.
     */
    private val channelAdapter = ChannelListAdapter(this)

    /**
     * Runs from the back callback registered in onViewCreated; with this empty default, back is
     * consumed and nothing happens.
     */
    var onExit: () -> Unit = {}

    /** Layouts de categorías/tabs — para la detección de foco */
    private val categoryLayouts = ArrayList<LinearLayout>()

    /**
     * Holds a channel id, not a category: the collector compares it with ChannelModel.id and
     * clears it. It is public so the host can set it before channels load.
     */
    var selectedCategory: String? = null

    /** Último filtro aplicado — evita rebuild del UI cuando no cambia */
    private var lastFilterKey = ""

    /** Vistas del panel preview */
    var posterImage: ImageView? = null
    /**
     * These preview views are public and become null in onDestroyView, so any writer must
     * null-check them.
     */
    var titleView: TextView? = null
    var subtitleView: TextView? = null

    private var rootLayout: FrameLayout? = null
    private var categoryBar: LinearLayout? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val ctx = requireContext()
        val root = FrameLayout(ctx).apply { setBackgroundColor(0xFF0A0A0F.toInt()) }
        rootLayout = root

        val outer = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            clipChildren = false
        }

        val tabsRow = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dpToPx(28), dpToPx(16), dpToPx(12), dpToPx(4))
            clipToPadding = false
            clipChildren = false
        }
        categoryBar = tabsRow
        // categoryBar is assigned just above because buildCategoryTabs returns early when it is
        // null. This call draws the tabs from the current state before the collector's first
        // emission.
        buildCategoryTabs(vm.state.value.categorias)
        outer.addView(tabsRow, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ))

        val divider = View(ctx).apply { setBackgroundColor(0xFF1A1A2E.toInt()) }
        outer.addView(divider, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            dpToPx(1)
        ))

        val grid = KeyNavGridView(ctx).apply {
            tag = "content_grid"
            layoutManager = GridLayoutManager(ctx, 1)
            adapter = channelAdapter
            setPadding(dpToPx(10), dpToPx(8), dpToPx(10), dpToPx(12))
            clipToPadding = false
        }
        channelGrid = grid
        // Returns true only after moving focus to the first pill of a tab row that contains the
        // grid's focused child; otherwise it returns false and the grid handles the key itself.
        grid.onNavigateLeft = { grid.focusedChild.let { v ->
            categoryLayouts.find { it.indexOfChild(v) != -1 }
                ?.let { it.getChildAt(0).requestFocus(); true } ?: false }
        }
        // Moves up to the pill that matches the current section, and returns false when no pill
        // exists.
        grid.onNavigateUp = {
            findFocusTarget()?.requestFocus() ?: false
        }

        val previewPanel = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(dpToPx(24), dpToPx(24), dpToPx(24), dpToPx(24))
            setBackgroundColor(0xFF0D0D1A.toInt())

            // Poster grande
            posterImage = ImageView(requireContext()).apply {
                adjustViewBounds = true
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            // The poster height is fixed at 400 - 164 = 236 dp, which is 472 px at density 2.0.
            addView(posterImage, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dpToPx(400 - 164)
            ))

            // Título centrado
            titleView = TextView(requireContext()).apply {
                setTextColor(0xFFFFFFFF.toInt())
                textSize = 22f
                typeface = KeyboardStyles.BOLD_TYPEFACE
                gravity = Gravity.CENTER
                setPadding(0, dpToPx(18), 0, 0)
            }
            addView(titleView)

            // Subtítulo centrado
            subtitleView = TextView(requireContext()).apply {
                setTextColor(0xFFAAAAAA.toInt())
                textSize = 14f
                gravity = Gravity.CENTER
                setPadding(0, dpToPx(6), 0, 0)
            }
            addView(subtitleView)

            // Indicador En vivo
            addView(TextView(requireContext()).apply {
                text = "● EN VIVO"
                setTextColor(0xFFFF4A5C.toInt())
                textSize = 12f
                typeface = KeyboardStyles.BOLD_TYPEFACE
                setPadding(0, dpToPx(12), 0, 0)
            })
        }

        val content = LinearLayout(ctx).apply { orientation = LinearLayout.HORIZONTAL }
        // A width of 0 with weights 0.4 and 0.6 splits the row's whole width between the list and
        // the preview.
        content.addView(grid, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.4f)) // Listado al 40%
        content.addView(previewPanel, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.6f)) // Preview al 60%
        // A height of 0 with weight 1 lets the content fill whatever height remains below the tabs
        // and the divider.
        outer.addView(content, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            0,
            1f
        ))

        root.addView(outer, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context: Context = requireContext()
        // Tied to viewLifecycleOwner, so the callback is removed with the view; while it is
        // registered it always consumes back.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            onExit()
        }
        // Collection is cancelled when the view is destroyed, so no emission touches the view
        // fields after onDestroyView nulls them.
        viewLifecycleOwner.lifecycleScope.launch {
            vm.state.collect { state ->
                // A view model with no section yet loads the live list, as the screen's R8 state
                // collector (StateCollector kind 5) does; without it no channel ever loads.
                if (state.seccion == null) vm.selectCategory(null)
                // Runs on every emission, but the filterKey check inside usually skips the
                // rebuild.
                buildCategoryTabs(state.categorias)
                updateChannelList(filterFreeChannels(state.channels))
                // The channel the host parked (selectedCategory) plays once channels are in, from the
                // unfiltered list (StateCollector kind 5); it is used once, even with no match.
                val pendingId = selectedCategory
                // Requiring a non-empty list keeps the parked id from being used up before
                // channels have loaded.
                if (pendingId != null && state.channels.isNotEmpty()) {
                    selectedCategory = null
                    state.channels.firstOrNull { it.id == pendingId }?.let { playChannel(it, state.channels) }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        channelGrid?.adapter = null
        channelGrid = null
        rootLayout = null
        categoryBar = null
        posterImage = null
        titleView = null
        subtitleView = null
        categoryLayouts.clear()
        // Clearing the key and the layouts makes the next view build its tabs from scratch.
        lastFilterKey = ""
        focusRestored = false
    }

    /**
     * The result is truncated toward zero: 12 dp at density 1.5 gives 18 px, and 1 dp at density
     * 0.75 gives 0 px.
     */
    private fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

    /**
     * Construye los botones de categoría dinámicamente.
     */
    private fun buildCategoryTabs(cats: List<CategoriaModel>) {
        val bar = categoryBar ?: return
        val activeCat = currentTab()

        // The key is the category count plus the active section, e.g. "12|envivo". Renames that
        // keep the count, or toggling onlyFree, leave the key unchanged; unchanged pills are left
        // in place.
        val filterKey = "${cats.size}|$activeCat"
        // The childCount check still forces a build when the bar is empty, even if the key
        // matches.
        if (filterKey == lastFilterKey && bar.childCount > 0) return
        lastFilterKey = filterKey

        // Focus is read before removeAllViews, which drops it. It is restored via post, once the
        // new pills are attached.
        val hadFocus = bar.hasFocus()
        bar.removeAllViews()
        categoryLayouts.clear()

        // Una sola fila: Gratis | Todos | ▾Categorías | Favoritos
        val rowLayout = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            clipToPadding = false
            clipChildren = false
        }
        // Buscar nombre de la categoría seleccionada
        val selectedName = cats.indexOfFirst { it.id == activeCat }
        rowLayout.addView(createTabView("Gratis", "gratis", rowLayout))
        rowLayout.addView(createTabView("Todos", "envivo", rowLayout))
        rowLayout.addView(createTabView(if (selectedName >= 0) cats[selectedName].nombre else "Categorías  ▾", "categorias", rowLayout))
        rowLayout.addView(createTabView("Favoritos", "favoritos", rowLayout))
        val rowParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply { topMargin = dpToPx(4) }
        bar.addView(rowLayout, rowParams)
        // Exactly one row is added, so categoryLayouts holds a single layout after each build.
        categoryLayouts += rowLayout

        updateTabStates()
        if (hadFocus) bar.post { findFocusTarget()?.requestFocus() }
    }

    /**
     * onlyFree lives only in this fragment; the view model always supplies the full list, and the
     * filter is applied on each refill.
     */
    private fun filterFreeChannels(channels: List<ChannelModel>): List<ChannelModel> =
        if (onlyFree) channels.filter { it.gratis } else channels

    /** ID de la tab que está activa actualmente */
    private fun currentTab(): String = vm.state.value.seccion ?: "envivo"

    /** Devuelve si esta tab representa la selección actual */
    private fun isTabSelected(tabId: String): Boolean = when (tabId) {
        "gratis" -> onlyFree
        "favoritos" -> currentTab() == "favoritos"
        "envivo" -> currentTab() == "envivo"
        "categorias" -> currentTab() !in listOf("envivo", "favoritos")
        else -> currentTab() == tabId
    }

    /**
     * Maps the section to a pill tag, and falls back to the row's first pill (Gratis) when no tag
     * matches.
     */
    private fun findFocusTarget(): View? {
        val tabId = when (currentTab()) {
            "envivo", "favoritos" -> currentTab()
            else -> "categorias"
        }
        for (layout in categoryLayouts) {
            layout.findViewWithTag<View>(tabId)?.let { return it }
        }
        return categoryLayouts.firstOrNull()?.getChildAt(0)
    }

    // ── Construcción de la barra de categorías ──

    private fun createTabView(label: String, tabId: String, parentLayout: LinearLayout): LinearLayout {
        val pill = createNavTab(requireContext(), label)
        // The tag is the key used by findViewWithTag in findFocusTarget and by isTabSelected in
        // updateTabStates.
        pill.tag = tabId

        // Gaining focus repaints every other pill. Losing it repaints only this pill, with both
        // flags false, whether or not its tab is selected.
        pill.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                updateTabStates()
            } else {
                updateTabState(v as LinearLayout, false, false)
            }
        }
        pill.setOnClickListener {
            // Gratis flips the local filter and refills the grid without calling the view model;
            // every other pill goes through selectTab.
            if (tabId == "gratis") {
                onlyFree = !onlyFree
                updateTabStates()
                updateChannelList(filterFreeChannels(vm.state.value.channels))
            } else {
                selectTab(tabId)
            }
            // If the resulting state later rebuilds the bar, the hadFocus path in
            // buildCategoryTabs moves focus to the new matching pill.
            pill.requestFocus()
        }
        // Only D-pad down is handled, jumping straight to the grid; every other key returns false
        // and keeps its default handling.
        pill.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                channelGrid?.requestFocus()
                return@setOnKeyListener true
            }
            false
        }
        return pill
    }

    private fun updateTabStates() {
        for (layout in categoryLayouts) {
            for (i in 0 until layout.childCount) {
                val child = layout.getChildAt(i) as? LinearLayout ?: continue
                // The focused pill is skipped so its focus styling is not overwritten.
                if (!child.isFocused) {
                    val tid = child.tag as? String ?: continue
                    updateTabState(child, isTabSelected(tid), false)
                }
            }
        }
    }

    /** Aplica la selección de una tab: favoritos o una categoría ("envivo" = todas) */
    private fun selectTab(tabId: String) {
        if (tabId == "favoritos") {
            vm.loadFavorites()
            return
        }
        // "envivo" maps to a null category, the same call the collector makes when no section is
        // set.
        vm.selectCategory(if (tabId == "envivo") null else tabId)
    }

    private var onlyFree = false

    private var focusRestored = false

    private fun updateChannelList(channels: List<ChannelModel>) {
        val grid = channelGrid ?: return
        // The adapter position and id of the focused row are taken before the items are replaced,
        // because a full refresh rebinds every row.
        val focusedIdx = grid.focusedChild?.let { grid.getChildAdapterPosition(it) } ?: -1
        val focusedId = if (focusedIdx != RecyclerView.NO_POSITION) channelAdapter.items.getOrNull(focusedIdx)?.id else null
        channelAdapter.items.clear()
        channelAdapter.items.addAll(channels)
        channelAdapter.notifyDataSetChanged()

        // If the focused id still exists, nothing is done. Otherwise the index is clamped: focus
        // on row 7 with 5 new items goes to row 4, posted so that its holder exists. An empty list
        // sends focus to the tabs. Nothing happens when no row had focus.
        if (focusedId != null) {
            if (channels.isNotEmpty()) {
                val stillExists = channels.any { it.id == focusedId }
                if (stillExists) {
                    return
                } else {
                    val safeIdx = focusedIdx.coerceIn(0, channels.size - 1)
                    grid.post {
                        grid.findViewHolderForAdapterPosition(safeIdx)?.itemView?.requestFocus()
                    }
                    return
                }
            }

            // Si ya no hay canales, saltar a categorías
            findFocusTarget()?.requestFocus()
        }
    }

    /**
     * A blank streamUrl posts "tv" on premiumEvents.events and returns without starting playback.
     */
    fun playChannel(channel: ChannelModel, allChannels: List<ChannelModel>) {
        if (channel.streamUrl.isNullOrBlank()) {
            premiumEvents.events.post("tv")
            return
        }

        // The zap list keeps only channels with a stream URL, so zapIndex is a position in this
        // filtered list. It is -1 if the channel is absent from allChannels.
        val playableChannels = allChannels.filter { !it.streamUrl.isNullOrBlank() }

        val context = requireContext()
        // The stream URL is built from channel.id rather than streamUrl. Missing profile id or
        // name fall back to empty strings.
        val intent = PlayerActivity.newIntent(requireContext(),
            PlayerConfig(
                url = "https://streams.example/api/tvenvivo/proxy/${channel.id}",
                tipo = PlayerType.LIVE,
                titulo = channel.nombre,
                contentId = "live-${channel.id}",
                contentType = "LIVE_TV",
                perfilId = tokenManager.getProfileId() ?: "",
                perfilNombre = tokenManager.getPreferences().getString("perfil_nombre", null) ?: "",

                canalesZap = playableChannels.map {
                    CanalZap(
                        id = it.id,
                        numero = it.numero,
                        nombre = it.nombre,
                        logoUrl = it.imagenLista(),
                        gratis = it.gratis
                    )
                },
                zapIndex = playableChannels.indexOfFirst { it.id == channel.id },
                zapSeccion = vm.state.value.seccion ?: "envivo"
            )
        )
        // The context was captured above; requireContext throws if the fragment is detached when
        // called.
        context.startActivity(intent)
    }
}
