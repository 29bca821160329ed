/*
 * Shows one movie's detail screen: onCreateView builds every view in code, and onViewCreated fills
 * them from the view model's uiState flow. Each emission chooses loading, error or movie display.
 * A movie fills the logo or title, a metadata line, the synopsis, genre chips, the backdrop, the
 * play and favourite buttons and the recommendations row. Genre chips write the chosen genre into
 * MoviesFragment's companion and pop the back stack, and the play button starts PlayerActivity
 * through startPlayer. onCreateView must run before onViewCreated, which reads the views and
 * playBtn's generated id.
 */
package app.movies.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.compose.ui.graphics.toArgb
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.movies.detail.MovieDetailState
import app.movies.detail.MovieDetailViewModel
import app.movies.detail.RecommendedItem
import app.series.ui.FadeOverlayView
import recommendations.RecsAdapter
import com.branodor.features.movies.data.model.MovieModel
import com.branodor.features.player.data.model.PlayerConfig
import com.branodor.features.player.data.model.PlayerType
import com.branodor.features.player.ui.mobile.PlayerActivity
import app.session.SessionPrefs
import coil.load

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

/**
 * Hilt generates Hilt_MovieDetailFragment as the base class that performs injection, which the
 * Hilt-backed viewModels() delegate below depends on.
 */
@AndroidEntryPoint(Fragment::class)
class MovieDetailFragment : Hilt_MovieDetailFragment() {

    /**
     * Scoped to this fragment, so the view model survives view recreation but not removal of the
     * fragment.
     */
    private val viewModel: MovieDetailViewModel by viewModels()

    /**
     * The views are assigned only in onCreateView; touching any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var backdropImg:  ImageView
    lateinit var loadingBar:   ProgressBar
    lateinit var contentLayout: LinearLayout
    lateinit var logoOrTitle:  FrameLayout
    lateinit var logoImg:      ImageView
    lateinit var titleTxt:     TextView
    lateinit var subtitleTxt:  TextView
    lateinit var overviewTxt:  TextView
    lateinit var genreRow:     LinearLayout
    lateinit var playBtn:      TextView
    lateinit var replayBtn:    TextView
    lateinit var favoriteBtn:  TextView
    lateinit var recsTitle:    TextView
    lateinit var recsRow:      RecyclerView
    /**
     * Both callbacks are copied into the adapter once in onViewCreated, so a lambda assigned after
     * that point never reaches the adapter.
     */
    var onItemClick: (RecommendedItem) -> Unit = {}
    var onItemFocus: (RecommendedItem) -> Unit = {}
    /**
     * Belongs to the fragment rather than the view, so each onCreateView attaches this same
     * adapter instance to a newly built RecyclerView.
     */
    val recsAdapter = RecsAdapter()
    /**
     * Set on the first emission with a movie; it is reset in onViewCreated. The view model loads
     * the recommendations itself after the movie.
     */
    var recsPending = false

    /**
     * Does nothing unless the row is visible and has items. The scroll comes first and the focus
     * request is posted, because the holder for position 0 exists only after the next layout; if
     * it is still missing, the safe call leaves focus where it was.
     */
    fun scrollRecsAndFocus() {
        if (recsRow.visibility == View.VISIBLE && recsAdapter.recommendedMediaItem.isNotEmpty()) {
            recsRow.scrollToPosition(0)
            recsRow.post { recsRow.findViewHolderForAdapterPosition(0)?.itemView?.requestFocus() }
        }
       }

    /**
     * Depends on onCreateView having assigned every view and on playBtn already having its
     * generated id for the adapter's up-navigation target.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recsAdapter.onItemClick = onItemClick
        recsAdapter.onItemFocus = onItemFocus
        recsAdapter.upDirectionId = playBtn.id
        recsPending = false
        // Collection is tied to the view lifecycle scope and is cancelled when the view is
        // destroyed; unlike LifecycleCollector, it keeps running while the view is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                when {
                    // The branches are checked in order: loading wins over an error, and an error
                    // wins over a movie. A state matching none of them leaves the screen
                    // unchanged.
                    state.isLoading -> {
                        loadingBar.visibility   = View.VISIBLE
                        contentLayout.visibility = View.GONE
                    }
                    // The error text reuses titleTxt, so it appears in the title slot of the
                    // content column.
                    state.error != null -> {
                        loadingBar.visibility = View.GONE
                        contentLayout.visibility = View.VISIBLE
                        titleTxt.text         = state.error
                        titleTxt.visibility   = View.VISIBLE
                    }
                    // Every emission that carries a movie rebuilds the whole content section
                    // below, including the chips, listeners and favourite state.
                    state.movie != null -> {
                        loadingBar.visibility    = View.GONE
                        contentLayout.visibility = View.VISIBLE

                        val movie = state.movie
                        val logoUrl = movie.logoUrl
                        // A non-blank logo URL hides the text title, and a null or blank one shows
                        // movie.titulo instead; only one of the two is ever visible.
                        if (!logoUrl.isNullOrBlank()) {
                            logoImg.visibility = View.VISIBLE
                            titleTxt.visibility = View.GONE
                            logoImg.load(logoUrl)
                        } else {
                            logoImg.visibility = View.GONE
                            titleTxt.visibility = View.VISIBLE
                            titleTxt.text       = movie.titulo
                        }

                        // Example: anio 2019, blank duracion, duracionSeg 7200 and puntuacion 7.4
                        // give "2019  •  120 min  •  IMDB 7.4".
                        val parts = buildList {
                            // A null or non-positive year is left out, so with no year, duration
                            // or rating the line below becomes an empty string.
                            if ((movie.anio ?: 0) > 0) add(movie.anio.toString())
                            // Text duracion wins over the seconds, so at most one duration
                            // is shown. A duracionSeg of zero or less shows none.
                            if (!movie.duracion.isNullOrBlank()) add(movie.duracion)
                            else if ((movie.duracionSeg ?: 0) > 0) add("${movie.duracionSeg!! / 60} min")
                            // Any non-null rating is shown, including zero.
                            if (movie.puntuacion != null) add("IMDB ${movie.puntuacion}")
                        }
                        // The separator goes only between parts, so a single part appears with no
                        // bullet.
                        subtitleTxt.text = parts.joinToString("  •  ")

                        // A null synopsis and a blank one both get the fixed placeholder text.
                        overviewTxt.text = movie.sinopsis.orEmpty().ifBlank { "Sin sinopsis disponible." }

                        // The chips are rebuilt from scratch each time, so each listener's
                        // captured index i matches the chip's child index in genreRow.
                        genreRow.removeAllViews()
                        // Each chip's tag holds its genre string, and its generated id is unique
                        // within the hierarchy.
                        movie.generosTmdb.forEachIndexed { i, g ->
                            val chip = GenreChipView(requireContext()).apply {
                                setText(g)
                                tag = g
                                id = View.generateViewId()
                                // Up is set both as the default focus target and handled
                                // explicitly in the key listener below, so either path reaches the
                                // play button.
                                nextFocusUpId = playBtn.id
                                // Only ACTION_DOWN is handled; key-up events return false and go
                                // to default handling.
                                setOnKeyListener { _, keyCode, event ->
                                    if (event.action != KeyEvent.ACTION_DOWN) return@setOnKeyListener false
                                    when (keyCode) {
                                        // Centre and Enter both select the genre through
                                        // onGenreClick and consume the event.
                                        KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                                            onGenreClick(g)
                                            true
                                        }
                                        KeyEvent.KEYCODE_DPAD_UP -> {
                                            playBtn.requestFocus()
                                            true
                                        }
                                        // On the first chip, Left is consumed so focus cannot
                                        // leave the row to the left; on any other chip, false lets
                                        // the default focus search move left.
                                        KeyEvent.KEYCODE_DPAD_LEFT -> {
                                            if (i == 0) true else false
                                        }
                                        // Right focuses the next chip by index; on the last chip
                                        // it returns false, so default focus search decides.
                                        // Example: with 3 chips, i = 2 gives nextIdx = 3, which is
                                        // not less than 3.
                                        KeyEvent.KEYCODE_DPAD_RIGHT -> {
                                            val nextIdx = i + 1
                                            if (nextIdx < genreRow.childCount) {
                                                genreRow.getChildAt(nextIdx)?.apply {
                                                    requestFocus()
                                                }
                                                true
                                            } else false
                                        }
                                        else -> false
                                    }
                                }
                            }
                            // Each chip is wrap-sized with a 12 dp end margin converted through
                            // toPx.
                            genreRow.addView(chip, LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            ).apply { marginEnd = toPx(12) })
                        }

                        // A null or blank backdrop URL skips loading, so the image view keeps
                        // whatever it showed before.
                        if (!movie.backdropUrl.isNullOrBlank()) {
                            backdropImg.load(movie.backdropUrl) {
                                placeholder(ColorDrawable(StarColors.DarkBg.toArgb()))
                                error(ColorDrawable(StarColors.DarkBg.toArgb()))
                                // The placeholder and the error image are both the dark background
                                // colour, and crossfade is off, so the backdrop appears without an
                                // animation.
                                crossfade(false)
                            }
                        }

                        // The replay button is hidden again on every movie emission.
                        replayBtn.visibility = View.GONE

                        // Habilitar botón: la URL del stream se arma con el id de la película
                        if (movie.id.isNotBlank()) {
                            // With a blank id this block is skipped, and the button keeps whatever
                            // state and listener it already had.
                            playBtn.isEnabled = true
                            playBtn.isClickable = true
                            playBtn.alpha = 1.0f
                            playBtn.setOnClickListener {
                                // The first genre becomes the category, or "General" when the list
                                // is empty; playback always starts at position 0 with source
                                // "catalog".
                                val category = movie.generosTmdb.firstOrNull() ?: "General"
                                startPlayer(
                                    requireContext(), movie, 0L, category, "catalog"
                                )
                            }
                        }
                        
                        // Favorite button logic
                        fun syncFavorite(state: MovieDetailState?) {
                            // A null state counts as not favourite; isActivated and isSelected are
                            // both set so selector drawables can use either.
                            val isFav = state?.isFavorite ?: false
                            favoriteBtn.isActivated = isFav
                            favoriteBtn.isSelected = isFav
                            // With the custom-icon flag on, the button shows emoji text and has
                            // its compound drawables cleared; otherwise FavoriteManager applies
                            // the style.
                            if (FavoriteManager.USE_CUSTOM_ICONS) {
                                favoriteBtn.text = if (isFav) "❤" else "🤍"
                                favoriteBtn.setCompoundDrawables(null, null, null, null)
                                favoriteBtn.compoundDrawablePadding = toPx(8)
                            } else {
                                FavoriteManager.applyFavoriteStyle(favoriteBtn, isFav)
                            }
                        }

                        // Initial sync
                        syncFavorite(state)
                        
                        // Setup click listener
                        favoriteBtn.setOnClickListener {
                            // The button's look is not changed here; only syncFavorite, on a later
                            // emission, updates it.
                            viewModel.toggleFavorite()
                        }
                        
                        // This runs on every emission that carries a movie, so focus goes back to
                        // the play button after each such update.
                        playBtn.requestFocus()

                        if (!recsPending) {
                            recsPending = true
                        }
                        // The row shows the view model's recommendations once they arrive (TvStateCollector kind 7).
                        val recs = state.recomendados
                        // An empty list leaves the title and row as they were, keeping their
                        // visibility and any earlier items.
                        if (recs.isNotEmpty()) {
                            recsTitle.visibility = View.VISIBLE
                            recsRow.visibility = View.VISIBLE
                            recsAdapter.recommendedMediaItem.clear()
                            recsAdapter.recommendedMediaItem.addAll(recs)
                            // The list is cleared and refilled in place, so a full rebind is
                            // needed for the row to match.
                            recsAdapter.notifyDataSetChanged()
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * The genre is always stored in MoviesFragment's companion. The screen closes only if the back
     * stack has an entry; otherwise the stored genre is set but the detail screen stays.
     */
    private fun onGenreClick(genre: String) {
        MoviesFragment.selectedGenre = genre
        if (parentFragmentManager.backStackEntryCount > 0) {
            parentFragmentManager.popBackStack()
        }
    }

    companion object {
        /**
         * Lives in the companion so it can be called without a fragment instance; startPosition is
         * passed on as the player's start position in milliseconds.
         */
        fun startPlayer(context: Context, movie: MovieModel, startPosition: Long, category: String, source: String) {
            // The stream URL is built only from movie.id, which is why the play button is enabled
            // only for a non-blank id.
            val streamUrl = "https://streaming.example/api/peliculas/${movie.id}/stream"
            // The profile id becomes an empty string when SessionPrefs returns null; the content
            // is marked as a VIDEO player of type "MOVIE".
            context.startActivity(PlayerActivity.newIntent(context, PlayerConfig(
                url            = streamUrl,
                perfilId       = SessionPrefs(context).getProfileId().orEmpty(),
                tipo           = PlayerType.VIDEO,
                titulo         = movie.titulo,
                contentId      = movie.id,
                contentType    = "MOVIE",
                posicionInicialMs = startPosition
            )))
        }
    }

    /**
     * Multiplies by the screen density and truncates toward zero. For example, 13 dp at density
     * 1.5 gives 19.5, which becomes 19 px.
     */
    fun toPx(dp: Int) = (dp * resources.displayMetrics.density).toInt()

    /**
     * Builds a focusable, clickable rounded pill used for play, replay and favourite; the key
     * handling is attached separately in onCreateView.
     */
    fun makeActionButton(label: String): TextView {
        return TextView(requireContext()).apply {
            text       = label
            setTextColor(Color.WHITE)
            textSize   = 13f
            typeface   = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
            gravity    = Gravity.CENTER
            isFocusable   = true
            isClickable   = true
            setPadding(toPx(20), toPx(12), toPx(20), toPx(12))
            background = GradientDrawable().apply {
                shape        = GradientDrawable.RECTANGLE
                setColor(0x1FFFFFFF)
                cornerRadius = toPx(10).toFloat()
            }
            // Each focus change installs a new drawable. A focused button gets the focus fill plus
            // a 2 dp border, and an unfocused one goes back to the base colour with no stroke.
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                background = GradientDrawable().apply {
                    shape        = GradientDrawable.RECTANGLE
                    setColor(if (hasFocus) StarColors.FocusBg.toArgb() else 0x1FFFFFFF)
                    cornerRadius = toPx(10).toFloat()
                    if (hasFocus) setStroke(toPx(2), StarColors.FocusBorder.toArgb())
                }
            }
        }
    }

    /**
     * Builds the whole hierarchy in code. The root FrameLayout stacks the backdrop, a fade
     * overlay, the loading spinner and the content column in that add order, so later children
     * draw on top.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root gets a solid background colour, so the area behind the backdrop is painted even
        // before an image loads.
        val root = FrameLayout(requireContext())
        root.setBackgroundColor(0xFF05050F.toInt())

        backdropImg = ImageView(root.context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        root.addView(backdropImg, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ))
        // Added after the backdrop and before the content, so it sits between them.
        root.addView(FadeOverlayView(root.context, 1), FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ))

        loadingBar = ProgressBar(root.context).apply {
            // Centred on the root; the collector shows it only while the state is loading.
            indeterminateTintList = ColorStateList.valueOf(0xFFE50914.toInt())
        }
        root.addView(loadingBar, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        ))

        // Starts hidden and becomes visible on the first error or movie state.
        contentLayout = LinearLayout(root.context).apply {
            orientation   = LinearLayout.VERTICAL
            // Clipping is off here and in the info column, presumably so focus backgrounds and
            // borders can draw past child bounds.
            clipChildren  = false
            visibility    = View.GONE
        }

        val infoColumn = LinearLayout(root.context).apply {
            orientation   = LinearLayout.VERTICAL
            gravity       = Gravity.TOP
            setPadding(toPx(24), toPx(20), toPx(40), toPx(13))
            clipChildren  = false
            clipToPadding = false
        }

        logoOrTitle = FrameLayout(root.context)
        logoImg = ImageView(root.context).apply {
            scaleType        = ImageView.ScaleType.FIT_START
            adjustViewBounds = true
            visibility       = View.GONE
        }
        titleTxt = TextView(root.context).apply {
            setTextColor(Color.WHITE)
            textSize   = 44f
            typeface   = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
            maxLines   = 3
            ellipsize  = TextUtils.TruncateAt.END
            visibility = View.GONE
        }
        // The logo has a fixed 72 dp height, and with FIT_START and adjustViewBounds it keeps its
        // aspect ratio and is aligned to the start.
        logoOrTitle.addView(logoImg, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, toPx(72)))
        logoOrTitle.addView(titleTxt, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ))
        infoColumn.addView(logoOrTitle, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ))

        subtitleTxt = TextView(root.context).apply {
            setTextColor(0xA6FFFFFF.toInt())
            textSize = 15f
        }
        infoColumn.addView(subtitleTxt, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin    = toPx(10)
            bottomMargin = toPx(10)
        })

        overviewTxt = TextView(root.context).apply {
            setTextColor(0xCCFFFFFF.toInt())
            textSize  = 14f
            maxLines  = 3
            ellipsize = TextUtils.TruncateAt.END
            setLineSpacing(0f, 1.5f)
        }
        infoColumn.addView(overviewTxt, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply { bottomMargin = toPx(10) })

        genreRow = LinearLayout(root.context).apply {
            orientation = LinearLayout.HORIZONTAL
        }
        infoColumn.addView(genreRow, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply { bottomMargin = toPx(12) })

        val buttonRow = LinearLayout(root.context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity     = Gravity.CENTER_VERTICAL
        }
        // Replay starts hidden, and each movie emission hides it again.
        playBtn     = makeActionButton("Reproducir")
        replayBtn   = makeActionButton("Continuar").apply { visibility = View.GONE }
        favoriteBtn = makeActionButton("Favorito")
        buttonRow.addView(playBtn, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply { marginEnd = toPx(20) })
        buttonRow.addView(replayBtn, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply { marginEnd = toPx(20) })
        buttonRow.addView(favoriteBtn)
        infoColumn.addView(buttonRow, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ))

        // Ids are generated here, before onViewCreated reads playBtn.id for nextFocusUpId.
        // KeyNavListener receives 0, 1 and 2 for play, replay and favourite.
        playBtn.id     = View.generateViewId()
        // Ids are assigned after the buttons are added but before anything reads them, and they
        // must be set before nextFocusUpId and upDirectionId use playBtn.id.
        replayBtn.id   = View.generateViewId()
        favoriteBtn.id = View.generateViewId()
        playBtn.setOnKeyListener(KeyNavListener(this, 0))
        replayBtn.setOnKeyListener(KeyNavListener(this, 1))
        favoriteBtn.setOnKeyListener(KeyNavListener(this, 2))

        // La columna de información ocupa el 52 % del ancho de pantalla
        val infoWidth = (root.resources.displayMetrics.widthPixels * 0.52f).toInt()
        // Zero height with weight 1 lets the info column take the vertical space left after the
        // recommendations title and the 190 dp row. Its width is 52% of the screen, so a 1920 px
        // screen gives 998 px.
        contentLayout.addView(infoColumn, LinearLayout.LayoutParams(infoWidth, 0, 1f))

        recsTitle = TextView(root.context).apply {
            // The title stays hidden until the state brings a non-empty recommendation list.
            text       = "Tambi\u00e9n te puede gustar"
            setTextColor(Color.WHITE)
            textSize   = 16f
            typeface   = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
            setPadding(toPx(24), 0, 0, toPx(10))
            visibility = View.GONE
        }
        contentLayout.addView(recsTitle, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ))

        // The list itself is not focusable, and FOCUS_AFTER_DESCENDANTS lets its items take focus
        // first, so D-pad focus lands on a card rather than on the container.
        recsRow = RecyclerView(root.context, null).apply {
            id                      = View.generateViewId()
            isFocusable             = false
            descendantFocusability  = ViewGroup.FOCUS_AFTER_DESCENDANTS
            layoutManager           = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter                 = recsAdapter
            setPadding(toPx(24), toPx(8), toPx(24), toPx(20))
            clipToPadding           = false
            clipChildren            = false
            visibility              = View.GONE
            // The decoration receives the fragment, presumably for its toPx conversions; item
            // spacing is applied on top of the 24 dp side padding.
            addItemDecoration(RecsSpacing(this@MovieDetailFragment))
        }
        // The row has a fixed 190 dp height whatever its content.
        contentLayout.addView(recsRow, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            toPx(190)
        ))

        root.addView(contentLayout, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ))
        // The root is returned with every lateinit view assigned, which onViewCreated relies on.
        return root
    }
}
