/*
 * Builds a TV music hub screen in code: a row of section tabs above two stacked grids, one holding
 * a mixed hub of recent artists, artists and playlists, the other a create entry followed by
 * playlist cards. Only one grid is visible at a time. currentSection chooses which grid shows,
 * while selectedSection only decides which tab is drawn as selected. D-pad moves between tabs and
 * grids through the tab key listeners and the grids' onNavigateUp and onNavigateLeft hooks. The
 * view model's uiState is rendered by updateContent and updateGenreTab once when the view is
 * created and again on each emission while the view is started.
 */
package app.music.ui

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.recyclerview.widget.GridLayoutManager

import app.tv.ui.createNavTab
import app.focus.PendingFocusCallback
import app.tv.ui.updateTabState
import zennotec.BrowseTab as MusicBrowseTab
import zennotec.ZennoTecViewModel
import zennotec.ResultState
import app.grid.KeyAwareFrameLayout
import app.grid.KeyNavGridView

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class MusicHubFragment : Hilt_MusicHubFragment() {

    /**
     * Nullable so onDestroyView can drop it; the lateinit grids are only valid between
     * onCreateView and onDestroyView.
     */
    private var root: KeyAwareFrameLayout? = null
    internal lateinit var hubGrid: KeyNavGridView
    internal lateinit var musicGrid: KeyNavGridView

    internal val viewModel: ZennoTecViewModel by viewModels()
    /**
     * Each section paired with its tab, in HomeSection.entries order; filled in onCreateView and
     * emptied in onDestroyView, so tab lookups find nothing while no view exists.
     */
    private val sectionViews = ArrayList<Pair<HomeSection, LinearLayout>>()
    /**
     * Outlives the view; its lambda focuses the Géneros tab when a genre query is set, otherwise
     * the tab of currentSection.
     */
    internal val viewPool = PendingFocusCallback { focusGenreOrCurrent() }

    /**
     * Both adapters are fields, so they survive view recreation and keep their item lists.
     */
    private val musicAdapter = PlaylistGridAdapter()
    private val hubAdapter = MusicHubAdapter()

    var onItemClick: (String) -> Unit = {}
    var onItemLongClick: (String) -> Unit = {}
    /**
     * No-op until the host assigns it; both grids call it when left is pressed at their first
     * column.
     */
    var dpadLeftAtFirstColumn: () -> Unit = {}
    /**
     * Which tab is drawn as selected; hub focus can set it to HOME without changing the visible
     * grid.
     */
    internal var selectedSection = HomeSection.HOME
    /**
     * Which grid is shown: HOME shows hubGrid and every other section shows musicGrid.
     */
    private var currentSection = HomeSection.HOME

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root gets viewPool so it can use the pending focus target when it takes focus again.
        val root = KeyAwareFrameLayout(
            requireContext(),
            viewPool
        )
        this.root = root
        root.setBackgroundColor(0xFF0A0A0F.toInt())

        val layout = LinearLayout(root.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(
                LinearLayout(root.context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    gravity = Gravity.CENTER_VERTICAL
                    setPadding(dpToPx(40), dpToPx(16), dpToPx(40), dpToPx(8))
                    setBackgroundColor(0xFF0D0D1A.toInt())
                    // Turned off so tab content drawn past its own bounds or into the padding is
                    // not cut off.
                    clipToPadding = false
                    clipChildren = false
                    
                    // One tab per HomeSection entry; the tag holds the section so the focus
                    // listener can compare it with selectedSection.
                    HomeSection.entries.forEach { section ->
                        val tab = createNavTab(
                            root.context,
                            section.label
                        ).apply {
                            tag = section
                            onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                                updateTabState(v as LinearLayout, v.tag == selectedSection, hasFocus)
                            }
                            // Only ACTION_DOWN of DPAD_DOWN is consumed, sending focus to
                            // whichever grid currentSection shows; every other key falls through
                            // to default handling.
                            setOnKeyListener { _, keyCode, event ->
                                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                                    (if (currentSection == HomeSection.HOME) hubGrid else musicGrid).requestFocus()
                                    true
                                } else false
                            }
                            setOnClickListener {
                                // The selection is recorded and the grid swapped.
                                selectedSection = section
                                // All tabs are redrawn so the previously selected tab loses its
                                // highlight.
                                sectionViews.forEach { (s, t) ->
                                    updateTabState(t, s == selectedSection, t.isFocused)
                                }
                                // Does nothing when the clicked section is already current.
                                switchSection(section)
                            }
                        }.also {
                            sectionViews += section to it
                        }
                        addView(tab)
                    }
                },
                LinearLayout.LayoutParams(
                    -1, -2
                )
            )
            
            // A 1dp full-width line between the tabs and the grids.
            addView(
                View(root.context).apply {
                    setBackgroundColor(0xFF1A1A2E.toInt())
                },
                LinearLayout.LayoutParams(
                    -1, dpToPx(1)
                )
            )
            
            val contentContainer = FrameLayout(root.context).apply {
                hubGrid = KeyNavGridView(context).apply {
                    tag = "content_grid"
                    layoutManager = GridLayoutManager(context, 5)
                        .also { m ->
                            // Section headers and rows take the full width, single cards one column
                            m.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                                // With 5 columns, ArtistRow and PlaylistRow take one column each,
                                // so five fit on a line. Any other item, or a position past the
                                // end where getOrNull gives null, spans all 5.
                                override fun getSpanSize(position: Int): Int =
                                    when (hubAdapter.items.getOrNull(position)) {
                                        is ArtistRow, is PlaylistRow -> 1
                                        else -> 5
                                    }
                            }
                        }
                    adapter = hubAdapter
                    setPadding(dpToPx(24), dpToPx(14), dpToPx(24), dpToPx(24))
                    clipToPadding = false
                    // Left at the first column goes to the host. The grid consumes the key so the
                    // default focus search does not also move focus.
                    onNavigateLeft = {
                        dpadLeftAtFirstColumn()
                        true
                    }
                    // Up from the hub always lands on the HOME tab.
                    onNavigateUp = {
                        focusSectionTab(
                            HomeSection.HOME
                        )
                        true
                    }
                }

                musicGrid = KeyNavGridView(context).apply {
                    tag = "music_grid"
                    layoutManager = GridLayoutManager(context, 6)
                        .also { m ->
                            m.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                                // Six columns of one span each, so every card sits in its own
                                // cell.
                                override fun getSpanSize(position: Int): Int = 1
                            }
                        }
                    adapter = musicAdapter
                    setPadding(dpToPx(16), dpToPx(16), dpToPx(16), dpToPx(16))
                    clipToPadding = false
                    onNavigateLeft = {
                        dpadLeftAtFirstColumn()
                        true
                    }
                    // Up from this grid goes to the EXPLORAR tab whichever non-HOME section is
                    // current.
                    onNavigateUp = {
                        focusSectionTab(
                            HomeSection.EXPLORAR
                        )
                        true
                    }
                }
                
                addView(hubGrid, FrameLayout.LayoutParams(-1, -1))
                addView(musicGrid, FrameLayout.LayoutParams(-1, -1))
                // The hub shows first; onViewCreated corrects this when currentSection is not
                // HOME.
                musicGrid.visibility = View.GONE
            }
            // Zero height with weight 1 gives the grids all space left below the tabs.
            addView(contentContainer, LinearLayout.LayoutParams(-1, 0, 1f))
        }
        root.addView(
            layout,
            FrameLayout.LayoutParams(-1, -1)
        )
        return root
    }

    override fun onDestroyView() {
        // Adapters are detached before the views go, since the adapters live on in the fragment.
        hubGrid.adapter = null
        musicGrid.adapter = null
        super.onDestroyView()
        // These tabs belong to the destroyed view; onCreateView adds fresh ones.
        sectionViews.clear()
        root = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Only unfocused tabs are redrawn here; a focused tab is drawn by its focus listener.
        sectionViews.forEach { (section, tab) ->
            tab.apply {
                if (!isFocused) {
                    updateTabState(
                        this, section == selectedSection, false
                    )
                }
            }
        }
        updateGenreTab()
        // currentSection survives view recreation, so grid visibility and the content_grid tag are
        // set from it rather than from the defaults onCreateView left.
        val showHub = currentSection == HomeSection.HOME
        hubGrid.visibility = if (showHub) View.VISIBLE else View.GONE
        musicGrid.visibility = if (showHub) View.GONE else View.VISIBLE
        hubGrid.tag = if (showHub) "content_grid" else null
        musicGrid.tag = if (showHub) null else "content_grid"
        // Fills both adapters from the current state at once, before collection starts.
        updateContent(viewModel.uiState.value)
        // A new view (the first, or back from a playlist's SongsFragment) loads the playlists again, so a rename or a
        // delete there shows.
        viewModel.selectTab(MusicBrowseTab.PLAYLISTS)
        // The saved focus target is promoted to pending (restored when the root takes focus
        // again), then cleared.
        viewPool.itemsProvider = { GridActions(this, 1)() as List<View> }
        viewPool.pending = viewPool.saved
        viewPool.saved = null

        // Only PlaylistItem clicks act here; other item types are ignored by this handler.
        musicAdapter.onItemClick = { item ->
            if (item is PlaylistItem) {
                SelectionActions(this, 2)(item.playlist.id)
            }
        }
        musicAdapter.onCreateClick = {
            showCreatePlaylistDialog()
        }

        // Focus entering the hub marks HOME as selected without switching grids.
        hubAdapter.listener = { focused ->
            if (focused) {
                selectedSection = HomeSection.HOME
            }
        }

        // PlaylistRow and ArtistRow each pass their model id to SelectionActions with a different
        // number; other hub items do nothing on click.
        hubAdapter.onItemClick = { item ->
            if (item is PlaylistRow) {
                SelectionActions(this, 2)(item.model.id)
            } else if (item is ArtistRow) {
                SelectionActions(this, 1)(item.model.id)
            }
        }

        hubAdapter.onCreateClick = {
            showCreatePlaylistDialog()
        }

        // whenStarted runs the collection only while the view lifecycle is at least STARTED, and
        // the view lifecycle scope cancels it when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.whenStarted {
                viewModel.uiState.collect {
                    state ->
                    updateGenreTab()
                    updateContent(state)
                }
            }
        }
    }

    /**
     * Two fields are stacked with a 1px-wide, 8dp-tall spacer between them; only the name is
     * required.
     */
    internal fun showCreatePlaylistDialog() {
        val context = requireContext()
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dpToPx(24), dpToPx(16), dpToPx(24), dpToPx(8))
        }
        val nameInput = EditText(context).apply {
            hint = "Nombre *"
            setSingleLine(true)
        }
        val descriptionInput = EditText(context).apply {
            hint = "Descripción (opcional)"
            minLines = 2
        }
        layout.addView(nameInput)
        layout.addView(View(context), LinearLayout.LayoutParams(1, dpToPx(8)))
        layout.addView(descriptionInput)
        AlertDialog.Builder(context)
            .setTitle("Nueva playlist")
            .setView(layout)
            .setPositiveButton(
                "Crear",
                DialogInterface.OnClickListener { _, _ ->
                    val name = nameInput.text.toString().trim()
                    // A name of only spaces trims to empty and is rejected with a toast before the
                    // view model is called.
                    if (name.isBlank()) {
                        Toast.makeText(context, "El nombre es obligatorio", Toast.LENGTH_SHORT).show()
                        return@OnClickListener
                    }
                    // A null description becomes an empty string. On failure the toast shows
                    // playlistMatches from the state when it is non-null, otherwise the fixed
                    // error text.
                    viewModel.createPlaylist(name, descriptionInput.text?.toString().orEmpty()) { ok ->
                        if (!ok) Toast.makeText(context, viewModel.uiState.value.playlistMatches ?: "Error al crear playlist", Toast.LENGTH_LONG).show()
                    }
                }
            )
            .setNegativeButton("Cancelar", null)
            .show()
    }

    /**
     * Rebuilds both adapters from one state; playlists feed both the hub and the playlist grid.
     */
    private fun updateContent(state: ResultState) {
        val artists = state.filteredArtists
        val playlists = state.playlists
        val recents = state.misArtistas

        // The hub list is built from empty-checked groups: HeaderItem plus one RecentArtistsRow
        // when recents exist, FooterItem before the artist rows, and EmptyItem before and
        // DividerItem after the playlist rows. With no data it is empty.
        hubAdapter.items.run {
            val filteredHub = buildList {
                if (recents.isNotEmpty()) {
                    add(HeaderItem.INSTANCE)
                    add(RecentArtistsRow(recents))
                }
                if (artists.isNotEmpty()) {
                    add(FooterItem.INSTANCE)
                    addAll(artists.map { ArtistRow(it) })
                }
                if (playlists.isNotEmpty()) {
                    add(EmptyItem.INSTANCE)
                    addAll(playlists.map { PlaylistRow(it) })
                    add(DividerItem.INSTANCE)
                }
            }
            // Compared by list equality, so an emission with unchanged items skips the clear and
            // the full rebind.
            if (filteredHub != this) {
                clear()
                addAll(filteredHub)
                hubAdapter.notifyDataSetChanged()
            }
        }

        // Always rebuilt: MediaItem first, then one PlaylistItem each, so 3 playlists give 4 items
        // and none gives only MediaItem.
        musicAdapter.items.apply {
            clear()
            add(MediaItem)
            addAll(playlists.map { PlaylistItem(it) })
        }
        musicAdapter.notifyDataSetChanged()
    }

    /**
     * Does nothing when no view exists. The label becomes the current query, or the default text
     * when the query is null, and is skipped if the tab's first child is not a TextView.
     */
    private fun updateGenreTab() {
        sectionViews.firstOrNull { it.first == HomeSection.GENEROS }
            ?.let {
                setting ->
                setting.second.apply {
                    getChildAt(0)
                        ?.let { it as? TextView }
                        ?.let {
                            tab -> tab.text = viewModel.uiState.value.query ?: "Géneros  ▾"
                        }
                    updateTabState(
                        this, selectedSection == HomeSection.GENEROS, isFocused
                    )
                }
            }
    }

    /**
     * The visible grid also carries the content_grid tag, and the hidden one has no tag.
     */
    internal fun switchSection(section: HomeSection) {
        if (currentSection != section) {
            currentSection = section
            val isHub = section == HomeSection.HOME
            hubGrid.visibility = if (isHub) View.VISIBLE else View.GONE
            musicGrid.visibility = if (isHub) View.GONE else View.VISIBLE
            hubGrid.tag = if (isHub) "content_grid" else null
            musicGrid.tag = if (isHub) null else "content_grid"
            // Entering any non-HOME section asks the view model to load playlists again.
            if (!isHub) {
                viewModel.selectTab(MusicBrowseTab.PLAYLISTS)
            }
        }
    }

    /**
     * Does nothing when the section has no tab, such as while no view exists.
     */
    internal fun focusSectionTab(section: HomeSection) {
        sectionViews.firstOrNull { it.first == section }
            ?.let {
                setting -> setting.second.requestFocus()
            }
    }

    internal fun focusGenreOrCurrent() {
        // A non-null query means a genre is chosen, so focus returns to that tab instead of the
        // current section's.
        if (viewModel.uiState.value.query != null) {
            focusSectionTab(HomeSection.GENEROS)
        } else {
            focusSectionTab(currentSection)
        }
    }

    /**
     * Truncates toward zero: at density 1.5, 15dp gives 22.5 and returns 22.
     */
    private fun dpToPx(dp: Int) = (dp * resources.displayMetrics.density).toInt()
}
