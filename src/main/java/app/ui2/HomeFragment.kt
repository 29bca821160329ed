/*
 * Builds the TV home screen in code: a side menu on the left, a content area that holds one child
 * fragment at a time, two player bars along the bottom, a hidden search bar, a profile pill and a
 * full-screen menu overlay. Menu choices, deep links, search results and card clicks all go
 * through showSection, which clears the child back stack and installs that section's fragment as
 * the new root. Detail screens (movie, series, artist, songs, profile) go through replaceContent
 * and stack on top, so Back or their onClose pops them. Channel, station and search targets are
 * parked in pending fields before showSection, and the branch that uses them reads and clears them
 * once. onCreateView must run before onViewCreated and every other method, because they use the
 * lateinit views it assigns.
 */
package app.ui2

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.launch

import com.branodor.app.R
import com.branodor.app.biblioteca.TvBibliotecaFragment

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import androidx.compose.ui.platform.ViewCompositionStrategy
import app.home.StationDisplayCollector
import app.music.ui.MiniPlayerEmitter
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import app.tv.ui.HeroGridFragment
import app.tv.ui.MenuDefaults
import app.tv.ui.MenuSelection
import app.tv.ui.NavItems
import app.tv.ui.ProfilePill
import app.tv.ui.SideMenu
import app.tv.ui.SidebarMenu
import app.tv.ui.VoiceSearchFragment
import app.music.ui.ArtistFragment
import app.music.ui.MiniPlayerView
import app.music.ui.MusicHubFragment
import app.music.ui.SongsFragment
import app.home.RadioFragment
import app.home.StationItemView
import app.browse.LiveTvFragment
import app.series.ui.SeriesDetailFragment
import app.series.ui.SeriesFragment
import app.movies.ui.MovieDetailFragment
import app.movies.ui.MoviesFragment
import app.auth.tv.ProfileEditFragment
import app.auth.tv.ProfilesFragment
import app.drawable.RewardsFragment
import app.tasks.IllegalResultException
import app.grid.KeyAwareFrameLayout
import app.main.AppViewModel
import app.player2.PlayerViewModel
import app.heartbeat.FreeConfigRepository
import app.data.AppRepository
import plan.PlanViewModel
import radio.viewmodel.RadioViewModel

/**
 * Main TV screen: side menu on the left, content area on the right.
 */
@AndroidEntryPoint(Fragment::class)
class HomeFragment : Hilt_HomeFragment() {
    /**
     * Activity-scoped, so the hosting activity and its other fragments share this session, player
     * and radio state; catalogViewModel is scoped to this fragment alone.
     */
    val sessionViewModel: AppViewModel by activityViewModels()
    internal val catalogViewModel: PlanViewModel by viewModels()
    val playerViewModel: PlayerViewModel by activityViewModels()
    internal val radioViewModel: RadioViewModel by activityViewModels()

    /**
     * Assigned only in onCreateView; reading any of these before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var sidebarView: SideMenu
    internal lateinit var overlayView: SidebarMenu
    private lateinit var musicBarView: MiniPlayerView
    private lateinit var radioBarView: StationItemView
    private lateinit var contentContainer: KeyAwareFrameLayout

    internal lateinit var searchBar: TextView
    /**
     * hideSearchBar animates only while this is true and resets it first, so a second call during
     * the fade returns at once.
     */
    internal var searchBarShown = false
    internal lateinit var profilePill: ProfilePill

    var loadingDialog: Dialog? = null
    var errorDialog: Dialog? = null
    var confirmDialog: Dialog? = null
    internal var progressDialog: AlertDialog? = null
    internal var progressBar: ProgressBar? = null
    internal var progressText: TextView? = null
    /**
     * The SEARCH branch of showSection reads and clears this. On first start, a non-null value
     * opens search instead of the home screen.
     */
    var pendingSearch: String? = null
    /**
     * Passed to LiveTvFragment as selectedCategory on the next LIVE_TV visit, then cleared, so a
     * later plain visit starts with no preset. Channel clicks from home, search and the library
     * set it, and so do "canal" deep links.
     */
    private var pendingChannelId: String? = null
    /**
     * Passed to RadioFragment as pendingStationId on the next RADIO visit, then cleared.
     */
    private var pendingRadioId: String? = null
    /**
     * Checked only on a fresh start in onViewCreated, where it is cleared before use.
     */
    var pendingDestination: TvDeepLinkTarget? = null
    /**
     * Copied into RewardsFragment.needsFocus when rewards opens, then reset, so it applies to one
     * visit.
     */
    internal var pendingHeroFocus: Boolean = false

    @Inject
    lateinit var appRepository: AppRepository

    /** Tells whether the account has premium access. */
    @Inject
    lateinit var premiumGate: FreeConfigRepository
    /**
     * Kept so showPremiumDialog can skip a second dialog while one is showing, and so the dialog's
     * onDismiss can close it.
     */
    internal var premiumDialog: AlertDialog? = null

    /** Converts a dp value to pixels. */
    fun dpToPx(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    /**
     * Shows the premium-required Compose dialog inside a plain [AlertDialog].
     */
    fun showPremiumDialog() {
        // A call while the dialog is up does nothing, so dialogs never stack.
        if (premiumDialog?.isShowing == true) return
        // A detached fragment has no context, so nothing is shown.
        val ctx = context ?: return
        // Read once; the dialog content gets this value as it stood when the dialog opened.
        val current = premiumGate.getState()

        val compose = ComposeView(ctx).apply {
            // The composition is disposed when the dialog window detaches the view, so every call
            // builds a new ComposeView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent {
                PremiumRequiredDialog(
                    state = current,
                    onDismiss = { premiumDialog?.dismiss() },
                )
            }
        }

        premiumDialog = AlertDialog.Builder(ctx)
            .setView(compose)
            .create()
        // Transparent so the custom card drives the look
        premiumDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        premiumDialog?.show()
    }

    /**
     * Routes a menu item to its screen. Items missing from NavItems.mainNavItems leave the sidebar
     * highlight where it was. Every item first pops the whole child back stack, restores the
     * player bars and hides the search bar. CLEAR_PROFILE, LOGOUT and SYNC install no fragment, so
     * after the pop the current root section stays on screen.
     */
    fun showSection(item: MenuSelection) {
        // Read before selectedItem changes below, so the rewards check sees the section being
        // left.
        val prev = sidebarView.selectedItem
        // Leaving the rewards section refreshes the catalog
        if (prev == MenuDefaults.REWARDS && item != MenuDefaults.REWARDS) {
            // Example: moving from REWARDS to MOVIES refreshes the catalog; REWARDS to REWARDS
            // does not.
            catalogViewModel.refresh()
        }
        if (NavItems.mainNavItems.any { it.item == item }) {
            sidebarView.selectedItem = item
        }
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, so detail screens stacked by
        // replaceContent are closed before the new root goes in.
        childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // Runs after selectedItem is updated, so the profile pill shows only when the new item is
        // HOME.
        updateBarVisibility()
        hideSearchBar()

        if (item == MenuDefaults.HOME) {
            showHomeScreen(focusFirstCard = false)
        } else if (item == MenuDefaults.MOVIES) {
            showChildFragment(MoviesFragment().apply {
                onMovieSelected = { movie -> openMovie(movie.id, resume = false) }
                onFocusSidebar = { focusSidebar() }
            })
        } else if (item == MenuDefaults.SERIES) {
            showChildFragment(SeriesFragment().apply {
                onPosterClickListener = { seriesId -> openSeries(seriesId, resume = false) }
                onNavigateLeft = { focusSidebar() }
            })
        } else if (item == MenuDefaults.LIVE_TV) {
            // Read and cleared in one step, so the value reaches exactly one LiveTvFragment.
            val catIdFromSearch = pendingChannelId; pendingChannelId = null
            showChildFragment(LiveTvFragment().apply {
                onExit = { focusSidebar() }
                selectedCategory = catIdFromSearch
            })
        } else if (item == MenuDefaults.RADIO) {
            val radioIdFromSearch = pendingRadioId; pendingRadioId = null
            showChildFragment(RadioFragment().apply {
                exitAction = { focusSidebar() }
                pendingStationId = radioIdFromSearch
            })
        } else if (item == MenuDefaults.MUSIC) {
            showChildFragment(MusicHubFragment().apply {
                onItemClick = { artistId -> openArtist(artistId) }
                // A long click opens the playlist's songs with the player bars hidden, stacked so
                // Back returns to the hub.
                onItemLongClick = { playlistId -> hidePlayerBars(); replaceContent(SongsFragment().apply { arguments = bundleOf("playlistId" to playlistId) }) }
                dpadLeftAtFirstColumn = this@HomeFragment::focusSidebar
            })
        } else if (item == MenuDefaults.SEARCH) {
            val query = pendingSearch; pendingSearch = null
            showChildFragment(VoiceSearchFragment().apply {
                pendingQuery = query
                onPlayMovie = { movieId -> openMovie(movieId as String, resume = false) }
                onPlaySerie = { seriesId -> openSeries(seriesId as String, resume = false) }
                onPlayMusic = { artistId -> openArtist(artistId as String) }
                onPlayRadio = { stationId -> radioViewModel.playStation(stationId as String) }
                // Parks the channel, then re-enters showSection, whose LIVE_TV branch takes and
                // clears it.
                onPlayCanal = { channelId -> pendingChannelId = channelId as String; showSection(MenuDefaults.LIVE_TV) }
                // Closing search always returns to the home screen, whatever section came before.
                onDismiss = { showSection(MenuDefaults.HOME) }
            })
            // Without a pending query the search screen takes focus right away
            if (query == null) view?.post { focusContent() }
        } else if (item == MenuDefaults.TV_LIBRARY) {
            showChildFragment(TvBibliotecaFragment().apply {
                onNavigateLeft = { focusSidebar() }
                // Library clicks use the same detail screens as home, always without resume.
                onSerieClick = { svc -> openSeries(svc, resume = false) }
                onMovieClick = { svc -> openMovie(svc, resume = false) }
                onStationPlay = { svc -> radioViewModel.play(svc) }
                onCanalPlay = { svc -> pendingChannelId = svc.id; showSection(MenuDefaults.LIVE_TV) }
            })
        } else if (item == MenuDefaults.CLEAR_PROFILE) {
            // Runs on the session view model's scope, so the work is not cancelled with this
            // fragment's view.
            sessionViewModel.viewModelScope.launch { sessionViewModel.clearMyProfile() }
        } else if (item == MenuDefaults.PROFILES) {
            showChildFragment(ProfilesFragment().apply {
                selectListener = { openProfile(null) }
                editListener = { profileId -> openProfile(profileId) }
            })
        } else if (item == MenuDefaults.LOGOUT) {
            sessionViewModel.viewModelScope.launch { sessionViewModel.logout {} }
        } else if (item == MenuDefaults.SYNC) {
            sessionViewModel.viewModelScope.launch { sessionViewModel.syncNow(force = true) }
        } else if (item == MenuDefaults.REWARDS) {
            showChildFragment(RewardsFragment().apply {
                onNavigateLeft = { focusSidebar() }
                // Reads the flag before it is reset, so the new fragment still receives it.
                this.needsFocus = pendingHeroFocus
            })
            pendingHeroFocus = false
        } else {
            throw IllegalResultException(0)
        }
    }

    /** Shows [fragment] as the root content of the content area. */
    fun showChildFragment(fragment: Fragment) {
        // Not added to the back stack, so Back never returns to the previous section. commit()
        // schedules the transaction rather than running it at once.
        childFragmentManager.beginTransaction()
            .replace(R.id.content_container, fragment)
            .commit()
    }

    /** Shows [fragment] in the content area on top of the back stack. */
    fun replaceContent(fragment: Fragment) {
        // Stacked screens never show the pill; updateBarVisibility shows it again when HOME is
        // selected.
        profilePill.visibility = View.GONE
        childFragmentManager.beginTransaction()
            .replace(R.id.content_container, fragment)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Installs a new home grid as the root and wires each card type to its destination. Only a
     * plain first start passes focusFirstCard = true.
     */
    fun showHomeScreen(focusFirstCard: Boolean) {
        val home = HeroGridFragment()
        home.onMovieClick = { movieId -> openMovie(movieId, resume = false) }
        home.onSeriesClick = { seriesId -> openSeries(seriesId, resume = false) }
        // Continue-watching entries open with resume = true; plain card clicks always use false.
        home.onContinueMovie = { movie -> openMovie(movie.contentId, resume = true) }
        home.onContinueSeries = { series -> openSeries(series.contentId, resume = true) }
        home.onArtistClick = { artistId -> openArtist(artistId) }
        // Same parking pattern as search: the LIVE_TV branch consumes the channel id.
        home.onChannelClick = { channelId -> pendingChannelId = channelId; showSection(MenuDefaults.LIVE_TV) }
        home.onStationClick = { stationId -> radioViewModel.playStation(stationId) }
        home.onNavigateLeft = { focusSidebar() }
        // Up from the first row shows the search bar (FragmentUnitAction 17), which takes focus.
        home.onTopEdgeReached = { FragmentUnitAction(this, 17)() }
        // onReady is set only when asked; otherwise focus stays where it is, for example on the
        // side menu.
        if (focusFirstCard) {
            home.onReady = { focusContent() }
        }
        showChildFragment(home)
    }

    /**
     * Builds the whole layout in code. Add order sets the drawing order: content at the bottom,
     * then the bars, the search bar, the pill and the side menu, with the overlay on top, so the
     * overlay covers everything when it is visible.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(requireContext())
        root.id = 2131428025
        root.setBackgroundColor(0xFF0A0A0F.toInt())
        val density = root.resources.displayMetrics.density
        // Example: at density 2.0 the sidebar is 360 px wide. The same value is the start margin
        // of the content and the bars, so both begin right of the menu.
        val sidebarWidth = (180 * density).toInt()

        // Content area to the right of the side menu
        val content = KeyAwareFrameLayout(root.context, 2)
        // Must equal R.id.content_container, because showChildFragment and replaceContent replace
        // into this id.
        content.id = R.id.content_container
        contentContainer = content
        val contentParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        contentParams.marginStart = sidebarWidth
        root.addView(content, contentParams)

        // The player bars, the song's above the station's, run along the bottom of the content
        // area over it; each shows while its song or station is there (updateBarVisibility).
        musicBarView = MiniPlayerView(root.context)
        radioBarView = StationItemView(root.context)
        val bars = LinearLayout(root.context)
        bars.orientation = LinearLayout.VERTICAL
        bars.addView(musicBarView)
        bars.addView(radioBarView)
        val barsParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM
        )
        barsParams.marginStart = sidebarWidth
        root.addView(bars, barsParams)

        // 22 dp serves as both the corner radius and the bar's horizontal text padding.
        val cornerRadius = (22 * density).toInt()
        // Two backgrounds with the same shape and radius; the focus listener below swaps them.
        val idleBackground = GradientDrawable()
        idleBackground.shape = GradientDrawable.RECTANGLE
        idleBackground.cornerRadius = cornerRadius.toFloat()
        idleBackground.setColor(0xE61A1A2E.toInt())
        val focusedBackground = GradientDrawable()
        focusedBackground.shape = GradientDrawable.RECTANGLE
        focusedBackground.cornerRadius = cornerRadius.toFloat()
        focusedBackground.setColor(0xFF1A1A2E.toInt())

        val bar = TextView(requireContext())
        bar.text = "\uD83D\uDD0D   Buscar"
        bar.setTextColor(Color.WHITE)
        bar.textSize = 14f
        bar.typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
        bar.gravity = Gravity.CENTER_VERTICAL
        // Focusable and clickable, so a D-pad centre press runs the click listener.
        bar.isFocusable = true
        bar.isClickable = true
        // Starts hidden and takes no space until something shows it.
        bar.visibility = View.GONE
        val verticalPadding = (10 * density).toInt()
        bar.setPadding(cornerRadius, verticalPadding, cornerRadius, verticalPadding)
        bar.background = idleBackground
        bar.setOnFocusChangeListener { v, hasFocus ->
            v.background = if (hasFocus) focusedBackground else idleBackground
            // Losing focus hides the bar again (SearchFocusListener), so the next move up shows it.
            if (!hasFocus) hideSearchBar()
        }
        bar.setOnClickListener { showSection(MenuDefaults.SEARCH) }
        // Only the key-down of D-pad down is consumed and moves focus into the content. Other keys
        // return false and fall through to normal focus search.
        bar.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                focusContent()
                true
            } else {
                false
            }
        }
        searchBar = bar
        // The bar is 420 dp wide and centred across the whole root, not just the content area.
        val barParams = FrameLayout.LayoutParams(
            (420 * density).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.TOP or Gravity.CENTER_HORIZONTAL
        )
        // The pill shares this top margin, so the two line up.
        val topMargin = (14 * density).toInt()
        barParams.topMargin = topMargin
        root.addView(bar, barParams)

        val pill = ProfilePill(root.context)
        profilePill = pill
        val pillParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.TOP or Gravity.END
        )
        pillParams.topMargin = topMargin
        pillParams.marginEnd = (18 * density).toInt()
        root.addView(pill, pillParams)

        val menu = SideMenu(root.context)
        // Starts on HOME, matching the home grid that onViewCreated shows on a fresh start.
        menu.selectedItem = MenuDefaults.HOME
        sidebarView = menu
        root.addView(menu, FrameLayout.LayoutParams(sidebarWidth, ViewGroup.LayoutParams.MATCH_PARENT))

        val overlay = SidebarMenu(root.context)
        // Hidden until the side menu's onMenuClick shows it.
        overlay.visibility = View.GONE
        overlayView = overlay
        root.addView(
            overlay,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        return root
    }

    /**
     * Every collector runs in the view lifecycle scope, so it is cancelled when the view is
     * destroyed and started again when a new view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Mini music player bar
        val musicBar = musicBarView
        val musicOwner = viewLifecycleOwner
        val player = playerViewModel
        // distinctUntilChanged passes a new value only when the song itself changes, not on every
        // state emission.
        musicOwner.lifecycleScope.launch { player.nowPlayingState.map { it.currentSong }.distinctUntilChanged().collect(MiniPlayerEmitter(musicBar, 0)) }
        musicOwner.lifecycleScope.launch { player.nowPlayingState.map { it.isPlaying }.distinctUntilChanged().collect(MiniPlayerEmitter(musicBar, 1)) }
        // Progress in thousandths. Example: position 30,000 and duration 120,000 give 30,000 ×
        // 1000 / 120,000 = 250. A duration of 0 or less gives 0 instead of dividing.
        musicOwner.lifecycleScope.launch { player.position.combine(player.duration) { p, d -> if (d > 0) (p * 1000 / d).toInt() else 0 }.collect(MiniPlayerEmitter(musicBar, 2)) }
        // Example: a queue of 3 has lastIndex 2, so next is disabled at index 2. An empty queue
        // has lastIndex -1, so next is disabled there as well.
        musicOwner.lifecycleScope.launch { player.nowPlayingState.map { it.queueIndex < it.queue.lastIndex }.collect { musicBar.nextButton.isEnabled = it } }
        musicBar.previousButton.setOnClickListener { player.audioManager.skipToPrevious() }
        musicBar.playButton.setOnClickListener { player.togglePause() }
        musicBar.nextButton.setOnClickListener { player.audioManager.skipToNext() }
        musicOwner.lifecycleScope.launch { player.audioManager.shuffleFlow.collect(MiniPlayerEmitter(musicBar, 3)) }
        // Shuffle flips the flow's current value rather than a local copy.
        musicBar.shuffleButton.setOnClickListener { player.audioManager.setShuffle(!player.audioManager.shuffleFlow.value) }
        musicBar.stopButton.setOnClickListener { player.stop() }

        // Radio bar
        val radioBar = radioBarView
        val radioOwner = viewLifecycleOwner
        val radio = radioViewModel
        // Same pattern as the music bar: station and play state each update the radio bar only
        // when they change.
        radioOwner.lifecycleScope.launch { radio.state.map { it.currentStation }.distinctUntilChanged().collect(StationDisplayCollector(radioBar, 0)) }
        radioOwner.lifecycleScope.launch { radio.state.map { it.isPlaying }.distinctUntilChanged().collect(StationDisplayCollector(radioBar, 1)) }
        radioBar.playButton.setOnClickListener { radio.togglePlayback() }
        radioBar.stopButton.setOnClickListener { radio.stop() }

        // Session events that move the screen back home or to a target
        val goHome: () -> Unit = { showSection(MenuDefaults.HOME) }
        // A null target falls back to the home screen.
        val openTarget: (TvDeepLinkTarget?) -> Unit = { target ->
            if (target != null) navigateTo(target) else goHome()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // If the fragment is no longer added, a deep link only sends the screen home.
            sessionViewModel.deepLinks.collect { target -> if (isAdded) openTarget(target) else goHome() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            sessionViewModel.pendingTarget.collect { target -> openTarget(target) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // A profile switch and a session reset both land on the home screen.
            sessionViewModel.profileSwitched.collect { goHome() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            sessionViewModel.sessionReset.collect { goHome() }
        }

        contentContainer.callback = { focusSidebar() }

        // Profile name and avatar in the profile pill
        val profileName = sessionViewModel.tokenManager.getPreferences().getString("perfil_nombre", null) ?: ""
        val profileAvatar = sessionViewModel.tokenManager.getPreferences().getString("perfil_avatar", null) ?: ""
        val pill = profilePill
        pill.nameView.text = profileName.ifBlank { "Perfil" }
        // A stored avatar id shows the image view; otherwise the initial letter view is used.
        if (profileAvatar.isNotBlank()) {
            pill.initialView.visibility = View.GONE
            pill.avatarView.visibility = View.VISIBLE
            // Only the avatar id is stored; the image comes from the avatar endpoint
            val avatarUrl = "https://avatars.example/api/avatares/$profileAvatar"
            val iconLoader = y4.a_2.a(pill.avatarView.context)
            val request = J4.h_2(pill.avatarView.context)
            request.c = avatarUrl
            request.f(pill.avatarView)
            request.b()
            iconLoader.enqueue(request.a())
        } else {
            pill.avatarView.visibility = View.GONE
            pill.initialView.visibility = View.VISIBLE
            // Example: "zeta" gives "Z"; an empty name gives "?".
            val initial = profileName.firstOrNull()?.uppercaseChar()?.toString() ?: "?"
            pill.initialView.text = initial
        }

        pill.setVip(premiumGate.getState().esPremium)

        // Refresh the catalog at most once a minute
        run {
            // Example: last fetch at 100,000 ms and now 150,000 ms gives 50,000, which is under
            // 60,000, so there is no refresh. At 160,000 ms the catalog refreshes and the time is
            // stamped.
            val now = System.currentTimeMillis()
            if (now - catalogViewModel.lastFetchMillis >= 60_000L) {
                catalogViewModel.lastFetchMillis = now
                catalogViewModel.refresh()
            }
        }

        sidebarView.onItemSelected = { item -> showSection(item) }
        // Shows the overlay and gives it focus. Its onDismiss hides it and returns focus to the
        // menu; a selection hides it and then routes.
        sidebarView.onMenuClick = {
            overlayView.visibility = View.VISIBLE
            overlayView.requestFocus()
        }
        sidebarView.onRequestGridFocus = { focusContent() }

        overlayView.onDismiss = {
            overlayView.visibility = View.GONE
            focusSidebar()
        }
        overlayView.onItemSelected = { item ->
            overlayView.visibility = View.GONE
            showSection(item)
        }

        // First start: a parked deep link or search wins over the plain home screen
        if (savedInstanceState == null) {
            val target = pendingDestination
            pendingDestination = null
            if (target != null) {
                // Home goes in first, so a movie, series or artist target stacks above it and Back
                // lands on home.
                showHomeScreen(focusFirstCard = false)
                navigateTo(target)
            } else if (pendingSearch != null) {
                showSection(MenuDefaults.SEARCH)
            } else {
                showHomeScreen(focusFirstCard = true)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            premiumGate.observableState.collect { state -> profilePill.setVip(state.esPremium) }
        }
        // The update offer, the installer-repair prompt, the update messages and the download progress (DialogEventHandler).
        viewLifecycleOwner.lifecycleScope.launch { UpdatePromptObserver(this@HomeFragment).observe() }
        viewLifecycleOwner.lifecycleScope.launch { ActivationPromptObserver(this@HomeFragment).observe() }
        viewLifecycleOwner.lifecycleScope.launch { ToastObserver(this@HomeFragment).observe() }
        viewLifecycleOwner.lifecycleScope.launch { progressCollector(this@HomeFragment) }
        // A blocked premium-only choice (radio, offline) posts on the app's premium events.
        viewLifecycleOwner.lifecycleScope.launch { premiumEventCollector(this@HomeFragment) }
    }

    /**
     * Opens the screen for a deep-link target.
     */
    fun navigateTo(destino: TvDeepLinkTarget) {
        // Unknown types do nothing. "buscar" clears pendingSearch, so search opens with no query
        // and the SEARCH branch moves focus into it.
        when (destino.tipo) {
            "serie"    -> openSeries(destino.id, resume = false)
            "pelicula" -> openMovie(destino.id, resume = false)
            "buscar" -> {
                pendingSearch = null
                showSection(MenuDefaults.SEARCH)
            }
            "artista"  -> openArtist(destino.id)
            "cancion"  -> openArtist(destino.id)
            "radio"    -> { pendingRadioId = destino.id; showSection(MenuDefaults.RADIO) }
            "canal"    -> { pendingChannelId = destino.id; showSection(MenuDefaults.LIVE_TV) }
            else       -> Unit
        }
    }

    /** Moves focus into the current content fragment, preferring its grid. */
    fun focusContent() {
        // The last fragment in the child manager is taken as the current screen.
        val current = childFragmentManager.fragments.lastOrNull()
        // The library fragment gets the first chance; if enfocarEntrada returns true, nothing else
        // is tried.
        if (current is TvBibliotecaFragment && current.enfocarEntrada()) return
        val contentView = current?.view
        // Only a shown grid tagged "content_grid" is used. The request is posted so it runs after
        // any pending layout.
        val grid = contentView?.findViewWithTag<RecyclerView>("content_grid")
        if (grid != null && grid.isShown) {
            grid.post { grid.requestFocus() }
            return
        }
        // Falls back to the fragment's root view; with no fragment, nothing gets focus.
        contentView?.requestFocus()
    }

    /** Moves focus to the selected side menu entry, or to the first one. */
    fun focusSidebar() {
        val menu = sidebarView
        val entries = menu.menuItems
        // Looks for the entry matching the current selection and falls back to the first entry. An
        // empty menu leaves focus unchanged.
        val match = entries.firstOrNull { it.entry.item == menu.selectedItem }
        val target = if (match != null) match.container else entries.firstOrNull()?.container
        target?.requestFocus()
    }

    fun openArtist(artistId: String) {
        // Unlike openMovie and openSeries, this leaves the player bars as they are.
        replaceContent(ArtistFragment().apply {
            arguments = bundleOf("artistId" to artistId)
            // Pops a single entry, returning to whatever screen was below.
            onClose = { this@HomeFragment.childFragmentManager.popBackStack() }
        })
    }

    fun openMovie(movieId: String, resume: Boolean) {
        hidePlayerBars()
        replaceContent(MovieDetailFragment().apply {
            arguments = bundleOf("movieId" to movieId, "resume" to resume)
            // A related item opens another detail screen on top, so each one adds a back stack
            // entry.
            onItemClick = { item -> if (item.esSerie) openSeries(item.id, resume = false) else openMovie(item.id, resume = false) }
        })
    }

    fun openSeries(seriesId: String, resume: Boolean) {
        hidePlayerBars()
        replaceContent(SeriesDetailFragment().apply {
            arguments = bundleOf("seriesId" to seriesId, "resume" to resume)
            onClose = { this@HomeFragment.childFragmentManager.popBackStack() }
        })
    }

    fun openProfile(profileId: String?) {
        replaceContent(ProfileEditFragment().apply {
            // A null id sets no arguments; the profile list's select listener opens it this way.
            if (profileId != null) {
                arguments = Bundle().apply { putString("profileId", profileId) }
            }
            onClose = { this@HomeFragment.childFragmentManager.popBackStack() }
        })
    }

    /** Hides both player bars until [updateBarVisibility] runs again. */
    fun hidePlayerBars() {
        // Sets active and hidden here along with GONE; updateBarVisibility sets both back.
        musicBarView.active = true
        musicBarView.visibility = View.GONE
        radioBarView.hidden = true
        radioBarView.visibility = View.GONE
    }

    fun hideSearchBar() {
        if (!searchBarShown) return
        searchBarShown = false
        // Example: at density 2.0 the bar slides up 36 px while fading. It becomes GONE only when
        // the 150 ms animation ends.
        val offset = 18 * resources.displayMetrics.density
        searchBar.animate()
            .alpha(0f)
            .translationY(-offset)
            .setDuration(150L)
            .withEndAction { searchBar.visibility = View.GONE }
            .start()
    }

    /**
     * Shows the player bars that have something playing and the profile pill on
     * the home section; on home the catalog is also refreshed when stale.
     */
    fun updateBarVisibility() {
        val musicBar = musicBarView
        musicBar.active = false
        // Each bar shows only while it has a song or station, so an idle player never takes space.
        musicBar.visibility = if (musicBar.currentSong != null) View.VISIBLE else View.GONE
        val radioBar = radioBarView
        radioBar.hidden = false
        radioBar.visibility = if (radioBar.station != null) View.VISIBLE else View.GONE
        profilePill.visibility = if (sidebarView.selectedItem == MenuDefaults.HOME) View.VISIBLE else View.GONE
        // Uses the same 60-second throttle as onViewCreated, so returning to home refreshes a
        // stale catalog.
        if (sidebarView.selectedItem == MenuDefaults.HOME) {
            val now = System.currentTimeMillis()
            if (now - catalogViewModel.lastFetchMillis >= 60_000L) {
                catalogViewModel.lastFetchMillis = now
                catalogViewModel.refresh()
            }
        }
    }
}
