/*
 * Builds the TV series detail screen in code and keeps it in step with SeriesDetailViewModel's
 * state. onCreateView creates every view and assigns the lateinit fields. onViewCreated resets the
 * one-time focus flag and starts launchSeasons in the view's lifecycle scope. render applies one
 * SeriesDetailState: it fills the views and rebuilds the button listeners. Picking a season writes
 * its index into the view model's state and puts SeriesEpisodesFragment into episodesContainer on
 * the child back stack, while playEpisode is the shared path that opens PlayerActivity for one
 * episode.
 */
package app.series.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.SeriesApiUrls
import app.heartbeat.FreeConfigRepository
import app.series.detail.SeriesDetailState
import app.series.detail.SeriesDetailViewModel
import app.series.detail.updateSeriesFavorite
import coil.load
import com.branodor.features.player.data.model.PlayerConfig
import com.branodor.features.player.data.model.PlayerType
import com.branodor.features.player.ui.mobile.PlayerActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Written from its callers (HomeFragment.openSeries, the satellites beside it and its collector,
 * TvStateCollector kind 5): the TV series detail. Backdrop, logo or title, meta line and synopsis,
 * the play / from-the-start / favourite buttons, and the season row; a chosen season opens
 * SeriesEpisodesFragment as a child, over this fragment's SeriesDetailViewModel.
 */
@AndroidEntryPoint(Fragment::class)
class SeriesDetailFragment : Hilt_SeriesDetailFragment() {

    /**
     * viewModels() scopes this view model to the fragment instance. render reads the token and
     * profile name from it, and onSeasonSelected writes the selected season into its _state.
     */
    internal val viewModel: SeriesDetailViewModel by viewModels()

    /** Free-account season locks (SeasonAdapter reads the current FreeAccessState). */
    @Inject lateinit var premiumGate: FreeConfigRepository

    /** Set by HomeFragment: how the host takes this screen away. */
    var onClose: () -> Unit = {}

    /**
     * These views exist only after onCreateView has run. render, resetSeasonsScroll and
     * onSeasonSelected all touch them, so calling any of those earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var backdrop: ImageView
    lateinit var spinner: ProgressBar
    lateinit var contentView: LinearLayout
    lateinit var logoImg: ImageView
    lateinit var titleTxt: TextView
    lateinit var metaTxt: TextView
    lateinit var synopsisTxt: TextView
    lateinit var playBtn: TextView
    lateinit var continueBtn: TextView
    lateinit var favoriteBtn: TextView
    lateinit var seasonsRow: RecyclerView
    lateinit var episodesContainer: FrameLayout
    /**
     * Created with the fragment rather than with its view, so it survives a view recreation.
     * onCreateView attaches it to each new seasonsRow, and render refills its seasons, serieId and
     * click callback.
     */
    val seasonsAdapter = SeasonAdapter(this)

    /** The first emission with a detail focuses play once; reset with each view. */
    var seasonsScrollPending = false

    /** Truncates toward zero; needs resources, so only while attached. */
    fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

    /** D-pad down from the buttons: back to the first season, focused once it is laid out. */
    fun resetSeasonsScroll() {
        // Scrolling first brings position 0 into the layout. The posted FocusRequestRunnable (mode
        // 2) then runs after that pass, when the first season's view can exist.
        seasonsRow.scrollToPosition(0)
        seasonsRow.post(FocusRequestRunnable(this, 2))
    }

    /** Shows the episodes of the season at [index] of the detail's temporadas. */
    fun onSeasonSelected(seriesId: String, index: Int) {
        // The selected season is kept in the view model's state, not in the child's arguments,
        // which carry only seriesId.
        viewModel._state.update { it.copy(selectedSeason = index) }
        // replace plus addToBackStack(null) stacks one transaction per selection, so Back pops the
        // episodes list and shows the detail again. A second selection replaces whatever episodes
        // fragment is shown.
        childFragmentManager.beginTransaction()
            .replace(episodesContainer.id, SeriesEpisodesFragment().apply { arguments = bundleOf("seriesId" to seriesId) })
            .addToBackStack(null)
            .commit()
    }

    /** Applies one state of the view model to the views (the collector's body, TvStateCollector kind 5). */
    internal fun render(state: SeriesDetailState) {
        // Spinner and content are toggled separately, so a reload that keeps an existing detail
        // shows both at once.
        spinner.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        contentView.visibility = if (state.detail != null) View.VISIBLE else View.GONE
        // With no detail nothing below runs, and the views and listeners from the last detail stay
        // in place, hidden with contentView.
        val detail = state.detail ?: return
        val serie = detail.serie
        // This flag makes the focus request run once per view. post defers it until the current
        // binding pass has finished.
        if (!seasonsScrollPending) {
            seasonsScrollPending = true
            playBtn.post(FocusRequestRunnable(this, 1))
        }
        // The image falls back from backdrop to banner to poster. If all three are null, null is
        // passed to load.
        backdrop.load(serie.backdropUrl ?: serie.bannerUrl ?: serie.posterUrl)
        if (serie.logoUrl != null) {
            logoImg.visibility = View.VISIBLE
            titleTxt.visibility = View.GONE
            logoImg.load(serie.logoUrl)
        } else {
            logoImg.visibility = View.GONE
            titleTxt.visibility = View.VISIBLE
            titleTxt.text = serie.titulo
        }
        // With anio 2019 and anioFin 2022 this gives "2019–2022", and with no anioFin just "2019".
        // With no anio the year part is dropped even when anioFin is set.
        val yearStr = serie.anio?.let { y -> serie.anioFin?.let { fin -> "$y–$fin" } ?: "$y" }
        // 1 gives "1 temporada"; 0 or 3 give "0 temporadas" or "3 temporadas".
        val seasonsStr = serie.totalTemporadas?.let { n -> "$n temporada${if (n != 1) "s" else ""}" }
        // String.format uses the default locale, so a rating of 8.0 may read "★ 8.0" or "★ 8,0".
        val ratingStr = serie.puntuacion?.let { "★ ${String.format("%.1f", it)}" }
        val pais = serie.pais?.takeIf { it.isNotBlank() }
        // listOfNotNull drops missing parts, so a series with no country reads "2019–2022 · 3
        // temporadas · ★ 8.0". If every part is missing, the line is empty.
        metaTxt.text = listOfNotNull(yearStr, seasonsStr, ratingStr, pais).joinToString(" · ")
        synopsisTxt.text = serie.sinopsis ?: ""
        synopsisTxt.visibility = if (!serie.sinopsis.isNullOrBlank()) View.VISIBLE else View.GONE
        // Progress counts only for an unfinished episode more than 60 seconds in.
        val continueEpisode = state.continueEpisode
        // With segundo 61 and not completado there is progress. With segundo 60, or a completed
        // episode, there is none, and play starts from the first episode.
        val hasProgress = continueEpisode?.let { !it.completado && it.segundo > 60 } ?: false
        // The token and profile name are read on every render and captured by the listeners built
        // below, so a click uses the values from the latest render.
        val token = viewModel.getToken()
        val userIdTv = viewModel.getProfileName()
        // Null when there are no seasons or the first season has no episodes.
        val firstEp = detail.temporadas.firstOrNull()?.episodios?.firstOrNull()
        playBtn.text = if (hasProgress && continueEpisode != null)
            "Continuar T${continueEpisode.temporadaNumero}E${continueEpisode.episodioNumero}"
        else "Reproducir"
        // The listener is rebuilt on each render so a click acts on the current state. firstEp may
        // be null here.
        playBtn.setOnClickListener(PlayEpisodeClickListener(hasProgress, continueEpisode, this, serie, token, userIdTv, firstEp))
        // Auto-resume needs only a continue episode; the flag is cleared so it plays once.
        if (state.autoResume && continueEpisode != null) {
            viewModel.clearAutoResume()
            // startMs is segundo × 1000, so 95 seconds becomes 95000 ms. Unlike the play button,
            // this path skips the 60-second and completado checks.
            playEpisode(
                requireContext(), serie.id, continueEpisode.temporadaNumero, continueEpisode.episodioNumero,
                serie.titulo, serie.posterUrl, continueEpisode.segundo * 1000L, token, userIdTv
            )
        }
        // The from-the-start button appears only next to a resumable episode. Its listener gets
        // firstEp, the series, the token and the profile name.
        if (hasProgress && continueEpisode != null) {
            continueBtn.visibility = View.VISIBLE
            continueBtn.text = "Desde el inicio"
            continueBtn.setOnClickListener(ActionClickListener(firstEp, this, serie, token, userIdTv))
        } else {
            continueBtn.visibility = View.GONE
        }
        favoriteBtn.text = if (state.isFavorite) "Quitar" else "Favorito"
        // The update is launched in the view model's scope, so it is not cancelled with this view.
        // The label changes only when a later state with the new isFavorite is rendered.
        favoriteBtn.setOnClickListener { viewModel.viewModelScope.launch { viewModel.updateSeriesFavorite() } }
        // Seasons are replaced and fully rebound on every emission.
        val seasons = detail.temporadas
        seasonsAdapter.seasons = seasons
        seasonsAdapter.serieId = serie.id
        // indexOf compares with equals, so equal seasons map to the first matching index, and a
        // season missing from the list gives -1.
        seasonsAdapter.onSeasonClick = { season -> onSeasonSelected(serie.id, seasons.indexOf(season)) }
        seasonsAdapter.notifyDataSetChanged()
    }

    /** The play / from-the-start / favourite button; its focus look is FocusChangeHandler kind 3's. */
    private fun makeActionButton(label: String): TextView = TextView(requireContext()).apply {
        text = label
        setTextColor(Color.WHITE)
        textSize = 13f
        typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
        gravity = Gravity.CENTER
        isFocusable = true
        isClickable = true
        id = View.generateViewId()
        // dpToPx truncates, so at density 1.5, 20 dp becomes 30 px and 12 dp becomes 18 px.
        setPadding(dpToPx(20), dpToPx(12), dpToPx(20), dpToPx(12))
        background = GradientDrawable().apply { setColor(536870911); cornerRadius = dpToPx(10).toFloat() }
        // Each focus change replaces the background drawable rather than recoloring it, and a
        // focused button is scaled by 6 %. clipChildren = false on the button row and on
        // contentView lets the enlarged button draw outside its bounds.
        onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            view.background = GradientDrawable().apply {
                setColor(if (hasFocus) -1767148 else 536870911)
                cornerRadius = dpToPx(10).toFloat()
            }
            view.scaleX = if (hasFocus) 1.06f else 1.0f
            view.scaleY = if (hasFocus) 1.06f else 1.0f
        }
    }

    /**
     * Views are added in z-order: backdrop, fade overlay, spinner, content column, then the
     * episodes container on top. Every lateinit view is assigned here, before render can run.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(requireContext())
        root.setBackgroundColor(0xFF05050F.toInt())
        val match = FrameLayout.LayoutParams.MATCH_PARENT
        val wrap = FrameLayout.LayoutParams.WRAP_CONTENT

        backdrop = ImageView(root.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        root.addView(backdrop, FrameLayout.LayoutParams(match, match))
        root.addView(FadeOverlayView(root.context, 0), FrameLayout.LayoutParams(match, match))

        spinner = ProgressBar(root.context).apply { indeterminateTintList = ColorStateList.valueOf(0xFFE50914.toInt()) }
        root.addView(spinner, FrameLayout.LayoutParams(wrap, wrap, Gravity.CENTER))

        contentView = LinearLayout(root.context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dpToPx(24), dpToPx(20), dpToPx(24), dpToPx(16))
            clipChildren = false
            clipToPadding = false
            // The content starts hidden; render shows it once a state carries a detail.
            visibility = View.GONE
        }
        // The logo and the title share one frame, and render makes exactly one of them visible.
        val logoOrTitle = FrameLayout(root.context)
        logoImg = ImageView(root.context).apply {
            scaleType = ImageView.ScaleType.FIT_START
            adjustViewBounds = true
            visibility = View.GONE
        }
        titleTxt = TextView(root.context).apply {
            setTextColor(Color.WHITE)
            textSize = 40f
            typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            visibility = View.GONE
        }
        // The logo's height is fixed at 72 dp. Its width wraps, and adjustViewBounds keeps the
        // image's aspect.
        logoOrTitle.addView(logoImg, FrameLayout.LayoutParams(wrap, dpToPx(72)))
        logoOrTitle.addView(titleTxt, FrameLayout.LayoutParams(wrap, wrap))
        contentView.addView(logoOrTitle, LinearLayout.LayoutParams(match, wrap))

        metaTxt = TextView(root.context).apply {
            setTextColor(0xA6FFFFFF.toInt())
            textSize = 15f
        }
        contentView.addView(metaTxt, LinearLayout.LayoutParams(wrap, wrap).apply { topMargin = dpToPx(10); bottomMargin = dpToPx(8) })
        synopsisTxt = TextView(root.context).apply {
            setTextColor(0xCCFFFFFF.toInt())
            textSize = 14f
            maxLines = 3
            ellipsize = TextUtils.TruncateAt.END
        }
        // The synopsis takes 52 % of the screen width in pixels, so 1920 px gives 998.
        val infoWidth = (root.resources.displayMetrics.widthPixels * 0.52f).toInt()
        contentView.addView(synopsisTxt, LinearLayout.LayoutParams(infoWidth, wrap).apply { bottomMargin = dpToPx(14) })

        val buttonRow = LinearLayout(root.context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            clipChildren = false
        }
        playBtn = makeActionButton("Reproducir")
        continueBtn = makeActionButton("Desde el inicio").apply { visibility = View.GONE }
        favoriteBtn = makeActionButton("Favorito")
        for (button in listOf(playBtn, continueBtn, favoriteBtn)) {
            buttonRow.addView(button, LinearLayout.LayoutParams(wrap, wrap).apply { marginEnd = dpToPx(16) })
        }
        // FocusKeyListener's modes: 0 play, 1 from the start, 2 favourite.
        playBtn.setOnKeyListener(FocusKeyListener(this, 0))
        continueBtn.setOnKeyListener(FocusKeyListener(this, 1))
        favoriteBtn.setOnKeyListener(FocusKeyListener(this, 2))
        contentView.addView(buttonRow, LinearLayout.LayoutParams(wrap, wrap))

        val seasonsTitle = TextView(root.context).apply {
            text = "Temporadas"
            setTextColor(Color.WHITE)
            textSize = 16f
            typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
        }
        contentView.addView(seasonsTitle, LinearLayout.LayoutParams(wrap, wrap).apply { topMargin = dpToPx(20); bottomMargin = dpToPx(8) })
        // This must come after playBtn is created, because it copies the id generated for it into
        // the adapter.
        seasonsAdapter.nextFocusUpId = playBtn.id
        seasonsRow = RecyclerView(root.context).apply {
            id = View.generateViewId()
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = seasonsAdapter
            clipToPadding = false
            clipChildren = false
            // FOCUS_AFTER_DESCENDANTS lets the season cards take focus before the row itself.
            descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
            addItemDecoration(SpacingDecoration(this@SeriesDetailFragment, 0))
        }
        contentView.addView(seasonsRow, LinearLayout.LayoutParams(match, wrap))
        root.addView(contentView, FrameLayout.LayoutParams(match, match))

        // The episode list of a chosen season sits over the detail.
        episodesContainer = FrameLayout(root.context).apply { id = View.generateViewId() }
        // Added last, so a shown episodes fragment covers the whole detail.
        root.addView(episodesContainer, FrameLayout.LayoutParams(match, match))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The flag lives on the fragment and outlasts a destroyed view. Without this reset, the
        // play button of a recreated view would never get its first focus request.
        seasonsScrollPending = false
        // Launched in the view lifecycle scope, so launchSeasons is cancelled when the view is
        // destroyed and starts again with a new view.
        viewLifecycleOwner.lifecycleScope.launch { launchSeasons() }
    }

    companion object {
        /**
         * Starts the player on one episode at [startMs]; the content id is the
         * "series-<id>-t<season>-e<episode>" form PlayerViewModel parses. The poster has no place
         * in PlayerConfig.
         */
        fun playEpisode(
            context: Context, seriesId: String, season: Int, episode: Int, titulo: String,
            posterUrl: String?, startMs: Long, profileId: String, profileName: String
        ) {
            // Series 42, season 2, episode 5 gives the content id "series-42-t2-e5". The stream
            // URL is built from the same three values, and posterUrl is never used.
            context.startActivity(PlayerActivity.newIntent(context, PlayerConfig(
                url = SeriesApiUrls.buildStreamUrl(season, episode, seriesId),
                perfilId = profileId,
                perfilNombre = profileName,
                tipo = PlayerType.VIDEO,
                contentType = "EPISODE",
                contentId = "series-$seriesId-t$season-e$episode",
                titulo = titulo,
                posicionInicialMs = startMs,
                serieTemporada = season,
                serieEpisodio = episode
            )))
        }
    }
}
