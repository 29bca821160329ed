/*
 * Shows one artist's page as a screen built in code. A fixed-width sidebar on the left holds the
 * avatar, a badge, the name, the song count and the play-all and shuffle buttons. The song list
 * sits on the right, and a centred progress bar is drawn over both. onCreateView only builds the
 * empty frame. onViewCreated then collects three flows while the view is STARTED: artist state
 * rebuilds the sidebar and refills the list, the now-playing song id drives the list's highlight,
 * and player state repaints the two buttons through pintarBotones. onDestroyView nulls every view
 * reference and sets the setup flag back to true.
 */
package app.music.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.artist.ArtistViewModel
import app.grid.KeyboardStyles
import coil.load
import app.player2.PlayerViewModel
import app.playlist.addto.PlaylistDialogViewModel as PlaylistDetailViewModel2
import app.grid.KeyboardStyles.BOLD_TYPEFACE
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Hilt injects into this fragment through the Hilt_ArtistFragment base class it extends. The three
 * view models below are resolved lazily on first access.
 */
@AndroidEntryPoint(Fragment::class)
class ArtistFragment : Hilt_ArtistFragment() {

    /**
     * Scoped to this fragment, so a new instance comes with each new fragment.
     */
    val artistViewModel: ArtistViewModel by viewModels()
    /**
     * Scoped to the host activity, so any fragment of that activity asking for PlayerViewModel
     * gets this same instance.
     */
    val songsViewModel: PlayerViewModel by activityViewModels()
    /**
     * Fragment-scoped, and passed to the song options dialog opened from the list menu.
     */
    val playlistViewModel: PlaylistDetailViewModel2 by viewModels()

    /**
     * These view references are non-null only between onCreateView and onDestroyView. Every use
     * goes through ?. so that a callback arriving while no view exists does nothing.
     */
    var songList:     SongListView? = null
    var emptyView:    TextView? = null
    var headerView:   TextView? = null
    var footerView:   TextView? = null
    var progressBar:  ProgressBar? = null
    var sidebarLayout: LinearLayout? = null
    var playAllLabel:  TextView? = null
    var shuffleLabel:  TextView? = null

    /**
     * A hook for the host to set; it defaults to a no-op.
     */
    var onClose: () -> Unit = {}
    var sidebarBuilt = false
    /**
     * Set to true again by onDestroyView and by the list's onIzquierda callback, and set to false
     * after each sidebar rebuild.
     */
    var needsViewSetup = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val ctx = requireContext()

        // A FrameLayout root lets the progress bar, added last, sit centred on top of the two
        // panes.
        val root = FrameLayout(ctx).apply {
            setBackgroundColor(Color.parseColor("#0A0A0F"))
        }

        // Layout principal horizontal: sidebar izquierda + lista derecha
        val mainLayout = LinearLayout(ctx).apply {
            orientation = LinearLayout.HORIZONTAL
        }

        // ── Sidebar izquierda (info del artista) ──
        sidebarLayout = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(dpToPx(20), dpToPx(22), dpToPx(20), dpToPx(18))
            background = android.graphics.drawable.GradientDrawable(
                android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(Color.parseColor("#16162A"), Color.parseColor("#0D0D18"), Color.parseColor("#0A0A0F"))
            )
        }
        // The sidebar is a fixed 300dp wide (600px at density 2.0). The right pane, with width 0
        // and weight 1, takes whatever width remains.
        mainLayout.addView(sidebarLayout, LinearLayout.LayoutParams(
            dpToPx(300), ViewGroup.LayoutParams.MATCH_PARENT
        ))

        // ── Lista derecha ──
        val rightLayout = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dpToPx(10), dpToPx(20), dpToPx(20), 0)
        }

        val pistasHeader = TextView(ctx).apply {
            text = "Canciones"
            setTextColor(0x73FFFFFF)
            textSize = 13f
            typeface = BOLD_TYPEFACE
            letterSpacing = 0.11f
            setPadding(dpToPx(2), 0, 0, dpToPx(8))
        }
        rightLayout.addView(pistasHeader)

        songList = SongListView(ctx).apply {
            setPadding(0, 0, 0, dpToPx(16))
            // The flag goes back to true here, and the next artist emission sets it to false
            // again.
            onIzquierda = { needsViewSetup = true }
        }
        // Height 0 with weight 1 makes the list fill the height left under the header.
        rightLayout.addView(songList, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f
        ))

        // Starts hidden; the artist-state collector shows it only once loading has ended with no
        // songs.
        emptyView = TextView(ctx).apply {
            text = "Este artista todavía no tiene canciones"
            setTextColor(0xFF8A8AA5.toInt())
            textSize = 15f
            typeface = BOLD_TYPEFACE
            gravity = Gravity.CENTER
            visibility = View.GONE
        }
        rightLayout.addView(emptyView, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply { topMargin = dpToPx(40) })

        mainLayout.addView(rightLayout, LinearLayout.LayoutParams(
            0, ViewGroup.LayoutParams.MATCH_PARENT, 1f
        ))

        root.addView(mainLayout, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))

        progressBar = ProgressBar(ctx).apply {
            indeterminateTintList = ColorStateList.valueOf(0xFFE50914.toInt())
        }
        root.addView(progressBar, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply { gravity = Gravity.CENTER })

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both calls run on every view creation, before any collector starts.
        songsViewModel.warmUp()
        playlistViewModel.loadPlaylist()

        // Observar estado del ViewModel
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again on the next
            // start, so the sidebar is never rebuilt while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                artistViewModel.uiStateFlow.collect { state ->
                    progressBar?.visibility = if (state.isLoading) View.VISIBLE else View.GONE
                    // While isLoading is true the empty text stays hidden even if songs is empty.
                    // With isLoading false and no songs, the empty text is shown and the progress
                    // bar is hidden.
                    emptyView?.visibility   = if (!state.isLoading && state.songs.isEmpty())
                        View.VISIBLE else View.GONE

                    // Actualizar info del artista en sidebar
                    val artist = state.artist
                    // The mutable property is copied to a local so the null check smart-casts and
                    // holds for the whole rebuild.
                    val sidebarLayout = sidebarLayout
                    if (artist != null && sidebarLayout != null) {
                        // The sidebar is cleared and rebuilt from scratch on every emission, so
                        // older buttons are discarded and the label fields are replaced with new
                        // views.
                        sidebarLayout.removeAllViews()
                        val ctx = requireContext()

                        // Spacer superior para centrar verticalmente
                        val topSpacer = View(ctx)
                        // This spacer and the bottom one both have zero height and weight 1, so
                        // they split the leftover height equally and centre the content.
                        sidebarLayout.addView(topSpacer, LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f
                        ))

                        // Shadows the member dpToPx with the same formula. The result is
                        // truncated: 6dp at density 2.625 gives 15.75, which becomes 15.
                        fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

                        // ── Avatar ──
                        val avatarContainer = FrameLayout(ctx).apply {
                            val size = dpToPx(200)
                            layoutParams = LinearLayout.LayoutParams(size, size).apply {
                                bottomMargin = dpToPx(18)
                                gravity = Gravity.CENTER_HORIZONTAL
                            }
                            // Lets children draw outside the 200dp square.
                            clipChildren = false
                        }

                        // The URL check alone decides between a loaded image and a large initial
                        // letter.
                        val hasRealImage = MusicRepoImageUrlBuilder.isValidNetworkImageUrl(artist.fotoUrl)
                        // For a name of "  ana " the initial is "A". A blank name has no first
                        // character, so the initial falls back to "?".
                        val initial = artist.nombre.trim().firstOrNull()?.uppercaseChar()?.toString() ?: "?"
                        val gradientColors = intArrayOf(
                            0xFFAD1457.toInt(), 0xFF6A1B9A.toInt()
                        )

                        if (hasRealImage) {
                            // Avatar con imagen real
                            val loadColors = intArrayOf(
                                0xFFAD1457.toInt(), 0xFF1565C0.toInt(),
                                0xFF2E7D32.toInt(), 0xFFE65100.toInt()
                            )
                            val avatar = ImageView(ctx).apply {
                                background = PaletteDrawables.circleGradientDrawable(loadColors, initial)
                                // With the BACKGROUND outline provider, the image is clipped to
                                // the outline of its gradient background. That background, with
                                // the initial, is drawn behind the image before Coil sets the
                                // image.
                                clipToOutline = true
                                outlineProvider = android.view.ViewOutlineProvider.BACKGROUND
                            }
                            // Asks Coil for a 252x252 px image, independent of the container's
                            // 200dp size.
                            avatar.load(artist.fotoUrl) { size(252, 252) }
                            avatarContainer.addView(avatar, FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT
                            ))
                        } else {
                                // Sin imagen disponible — iniciales sobre gradiente
                                val avatar = TextView(ctx).apply {
                                    text = initial
                                    setTextColor(Color.WHITE)
                                    textSize = 78f
                                    typeface = BOLD_TYPEFACE
                                    gravity = Gravity.CENTER
                                    background = PaletteDrawables.circleGradientDrawable(gradientColors, initial)
                                }
                                avatarContainer.addView(avatar, FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT,
                                    FrameLayout.LayoutParams.MATCH_PARENT
                                ))
                        }
                        sidebarLayout.addView(avatarContainer)

                        // ── Badge "ARTISTA" ──
                        val badge = TextView(ctx).apply {
                            // A count of 0 or 1 picks ARTIST_BADGE_LOWER, and 2 or more picks
                            // ARTIST_BADGE_UPPER.
                            text = if (artist.totalCanciones <= 1) StringResources.ARTIST_BADGE_LOWER else StringResources.ARTIST_BADGE_UPPER
                            setTextColor(0xB8FFFFFF.toInt())
                            textSize = 12f
                            typeface = BOLD_TYPEFACE
                            letterSpacing = 0.12f
                            gravity = Gravity.CENTER
                            background = KeyboardStyles.createSolidBackground(0x2DFFFFFF, 6f)
                            setPadding(dpToPx(16), dpToPx(6), dpToPx(16), dpToPx(6))
                        }
                        sidebarLayout.addView(badge, LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            gravity = Gravity.CENTER_HORIZONTAL
                            bottomMargin = dpToPx(12)
                        })

                        // ── Nombre del artista ──
                        val name = TextView(ctx).apply {
                            text = artist.nombre
                            setTextColor(Color.WHITE)
                            textSize = 30f
                            typeface = BOLD_TYPEFACE
                            gravity = Gravity.CENTER
                            maxLines = 2
                        }
                        sidebarLayout.addView(name, LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            gravity = Gravity.CENTER_HORIZONTAL
                            bottomMargin = dpToPx(14)
                        })

                        // ── Info: canciones ──
                        if (!state.isLoading) {
                            val infoRow = LinearLayout(ctx).apply {
                                orientation = LinearLayout.HORIZONTAL
                                gravity = Gravity.CENTER_HORIZONTAL
                            }
                            infoRow.addView(TextView(ctx).apply {
                                text = "${artist.totalCanciones}"
                                setTextColor(Color.WHITE)
                                textSize = 14f
                                typeface = BOLD_TYPEFACE
                            })
                            infoRow.addView(TextView(ctx).apply {
                                // Only a count of exactly 1 takes the singular, so 0 shows, for
                                // example, "0" followed by the plural word.
                                text = " ${if (artist.totalCanciones == 1) StringResources.CANCION_SINGULAR else StringResources.CANCION_PLURAL}"
                                setTextColor(0xB8FFFFFF.toInt())
                                textSize = 14f
                            })
                            sidebarLayout.addView(infoRow, LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply { bottomMargin = dpToPx(22) })

                            // ── Botón "Reproducir todo" ──
                            playAllLabel = TextView(ctx).apply {
                                text = StringResources.PLAY_ALL
                                setTextColor(Color.WHITE)
                                textSize = 15f
                                typeface = BOLD_TYPEFACE
                                gravity = Gravity.CENTER_VERTICAL
                                background = KeyboardStyles.createSolidBackground(0xFF942828.toInt(), 12f)
                                setPadding(dpToPx(26), dpToPx(15), dpToPx(26), dpToPx(15))
                                // The listener captures the songs of the emission that built this
                                // button. A later emission rebuilds the button with its own list.
                                setOnClickListener {
                                    // If the queue already holds this list, a press pauses or
                                    // resumes; otherwise the list starts from its first song.
                                    if (state.songs.isNotEmpty()) {
                                        songsViewModel.togglePlayback(false, state.songs)
                                    }
                                }
                            }
                            sidebarLayout.addView(playAllLabel, LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                bottomMargin = dpToPx(10)
                                gravity = Gravity.CENTER_HORIZONTAL
                            })

                            // ── Botón "Aleatorio" ──
                            shuffleLabel = TextView(ctx).apply {
                                text = StringResources.SHUFFLE
                                setTextColor(Color.WHITE)
                                textSize = 15f
                                typeface = BOLD_TYPEFACE
                                gravity = Gravity.CENTER_VERTICAL
                                background = KeyboardStyles.createSolidBackground(0xFF943EA0.toInt(), 12f)
                                setPadding(dpToPx(34), dpToPx(15), dpToPx(34), dpToPx(15))
                                // Same rule as play all, with the shuffle flag set to true. An
                                // empty list makes the press do nothing.
                                setOnClickListener {
                                    if (state.songs.isNotEmpty()) {
                                        songsViewModel.togglePlayback(true, state.songs)
                                    }
                                }
                            }
                            sidebarLayout.addView(shuffleLabel, LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                bottomMargin = dpToPx(16)
                                gravity = Gravity.CENTER_HORIZONTAL
                            })
                        }

                        // Spacer inferior para centrar verticalmente
                        val bottomSpacer = View(ctx)
                        sidebarLayout.addView(bottomSpacer, LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f
                        ))

                        // Every emission rebuilds the buttons, so they are painted right after each
                        // rebuild, which also ends the view's setup (the flag, reset by onDestroyView
                        // and the song list's setOnIzquierda callback). Later repaints come from the
                        // playbackState collector.
                        needsViewSetup = false
                        // Runs after both labels exist, so the first paint reaches the new views
                        // rather than the discarded ones.
                        pintarBotones()
                        // The list gets the same songs the buttons use, on every emission.
                        songList?.setSongs(false, state.songs)
                    }
                }
            }
        }

        songList?.onPlay = { song ->
            val songs = artistViewModel.uiStateFlow.value.songs
            UiClickGuard.guard {
                // The tapped song plays with the artist's songs as its queue; the current song
                // pauses or resumes instead.
                songsViewModel.playSong(song, songs)
            }
        }
        songList?.onMenu = { song ->
            // The song's options; its favourite row toggles the song on the artist's list.
            MusicUiHelpers.showSongOptionsDialog(this, song, playlistViewModel) { artistViewModel.toggleFavorite(song) }
        }

        // Sincronizar playing state
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Mapping to the id and dropping repeats moves the highlight only when the current
                // song changes. A null id is passed on when nothing is playing.
                songsViewModel.nowPlayingState
                    .map { it.currentSong?.id }
                    .distinctUntilChanged()
                    .collect { songId ->
                        songList?.setSelectedSongId(songId)
                    }
            }
        }

        // Sincronizar iconos/textos según el estado del reproductor.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every player-state emission repaints both labels, whether or not their status
                // changed.
                songsViewModel.state.collect {
                    pintarBotones()
                }
            }
        }
    }

    override fun onDestroyView() {
        // The fragment outlives its view, so nulling the references keeps the discarded view tree
        // from being held.
        super.onDestroyView()
        sidebarBuilt = false
        needsViewSetup = true
        progressBar = null
        sidebarLayout = null
        playAllLabel = null
        shuffleLabel = null
        headerView = null
        footerView = null
        songList = null
        emptyView = null
    }

    fun pintarBotones() {
        // Both labels are painted from the newest artist songs. storeStatus reports the player's
        // status for that list in each mode, and setPlaybackLabel applies that status with the
        // label text.
        val songs = artistViewModel.uiStateFlow.value.songs
        playAllLabel?.let { MusicUiHelpers.setPlaybackLabel(it,
            songsViewModel.storeStatus(shuffle = false, songs),
            "Reproducir todo",
            2131231009
        ) }
        shuffleLabel?.let { MusicUiHelpers.setPlaybackLabel(it,
            songsViewModel.storeStatus(shuffle = true, songs),
            "Aleatorio",
            2131231004
        ) }
    }

    companion object {
        /**
         * Returns a new instance on each call, so a caller can set margins without affecting other
         * views.
         */
        fun createMatchWrapParams(): LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
    }

    /**
     * The result is truncated toward zero: 26dp at density 2.625 gives 68.25, which becomes 68.
     */
    fun dpToPx(dp: Int): Int =
        (dp * resources.displayMetrics.density).toInt()
}
