/*
 * Applies each value emitted by a Kotlin flow to one screen or object of a TV app, and the integer
 * kind fixed at construction picks the branch inside emit. Most branches cast the target to a
 * fragment, view or view model and rebind its views, adapters and click listeners from a state
 * object. Flags stored on the target make one-time work run only on the first suitable emission,
 * such as posting a focus request, prefilling a field or firing a loaded callback. Only the home
 * branch keeps state in the collector itself: the last shuffled home state, so re-emissions with
 * the same section list keep the shown order. Other branches store the first value and throw, set
 * a Compose state, route navigation events, run a one-shot logout cleanup or show the value as a
 * toast.
 */
package app.collect

import X0.H0_2
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.DiffUtil
import app.auth.nav.TvNavEvent
import app.auth.nav.TvNavTarget
import app.auth.tv.LoginClickListener
import app.auth.tv.ProfileEditFragment
import app.auth.tv.ProfileGridItem
import app.auth.tv.ProfileSlot
import app.auth.tv.ProfilesFragment
import app.auth.tv.ProfilesFragment2
import app.auth.tv.RegistrationState
import app.auth.tv.TextColorFocusListener
import app.auth.tv.TvAuthCallback
import app.auth.tv.TvLoginFragment
import app.auth.tv.TvSignUpFragment
import app.auth.tv.FocusRequestRunnable as ProfilesFocusRequestRunnable
import plan.RecompensasState
import app.drawable.RewardsAction
import app.drawable.RewardsFragment
import app.grid.KeyboardStyles
import app.home.RadioFragment
import app.home.ui.SearchResultsState
import app.home.ui2.HomeState
import app.main.AppViewModel
import app.movies.detail.MovieDetailState
import app.movies.state.MoviesListState
import app.movies.ui.FocusRunnable
import app.movies.ui.GridFocusRunnable
import app.movies.ui.MovieDetailFragment
import app.movies.ui.MoviesFragment
import app.movies.ui.PlayMovieClickListener
import app.movies.widget.ReplayClickListener
import zennotec.ResultState
import app.music.ui.MusicHubFragment
import app.profile.edit.CreateEditProfileState
import app.profiles.manage.ManageProfilesState
import radio.viewmodel.RadioPlayerState
import app.series.detail.SeriesDetailState
import app.series.download.SeriesListState
import app.series.ui.ActionClickListener
import app.series.ui.DispatchLambda
import app.series.ui.FocusRequestRunnable
import app.series.ui.PlayEpisodeClickListener
import app.series.ui.SeriesDetailFragment
import app.series.ui.SeriesFocusRunnable
import app.series.ui.SeriesFragment
import app.tv.ui.ContinueRow
import app.tv.ui.DispatchingClickListener
import app.tv.ui.HeroCardView
import app.tv.ui.HeroGridFragment
import app.tv.ui.HomeRowDiffCallback
import app.tv.ui.SectionRow
import app.tv.ui.TvFocusedEntry
import app.tv.ui.VoiceSearchFragment
import app.ui.CompositionUtil
import com.branodor.app.TvActivity
import com.branodor.features.home.data.model.barajadaSiRota
import com.branodor.features.home.data.model.esContinuarViendo
import com.branodor.features.home.data.model.posicionContinuarViendo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Flow collector shared by several screens; [kind] selects which branch applies the emitted value to [target].
 */
class TvStateCollector(
    val kind: Int,
    val target: Any?,
) : FlowCollector<Any?> {

    // Last home state with its sections in the order they were shown.
    private var shuffledHome: HomeState? = null

    /**
     * Each call casts value and target to the types its kind expects, so a collector built with
     * the wrong kind for its flow fails with ClassCastException on the first emission. Every
     * branch runs on the collecting coroutine, and most of them touch Android views, so the flow
     * has to be collected where view access is allowed.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> { // Keep the first value and abort the flow
                (target as Ref.ObjectRef<Any?>).element = value
                throw B9.a_2(this)
            }
            1 -> { // HeroCardView: show the focused item with its backdrop and logo
                // Kind 1 rebinds the hero card for every focused entry. The card keeps the entry
                // in model and the entry's backdropSquare flag in hasFocus, and that flag then
                // drives the carousel and the values given to the backdrop request.
                val item = value as TvFocusedEntry
                val row = target as HeroCardView
                row.model = item
                row.hasFocus = item.backdropSquare
                row.carousel.setSquare(row.hasFocus)
                val image = row.image
                val backdrop = item.backdropUrl
                // Without a backdrop URL the image is cleared, so the previous entry's picture is
                // not left on screen.
                if (backdrop != null) {
                    row.bind(item)
                    // The loader and the request are both built from the image view's own context,
                    // and the request is only enqueued after its fields are filled in.
                    val loader = y4.a_2.a(image.context)
                    val req = J4.h_2(image.context)
                    req.c = backdrop
                    req.f(image)
                    req.c(600)
                    // The square flag chooses between the 600 by 600 pair and the 1920 by 1080
                    // pair passed to the request.
                    if (row.hasFocus) {
                        req.e(600, 600)
                    } else {
                        req.e(1920, 1080)
                    }
                    loader.enqueue(req.a())
                } else {
                    image.setImageDrawable(null)
                }
                val logoView = row.title
                val logoImg = row.logo
                val logoUrl = item.logoUrl
                // A non-empty logo URL shows the logo image and hides the text title. The request
                // is also given an object built from this row and entry before it is enqueued.
                if (logoUrl != null && logoUrl.isNotEmpty()) {
                    logoImg.setVisibility(0)
                    logoView.setVisibility(8)
                    val logoLoader = y4.a_2.a(logoImg.context)
                    val logoReq = J4.h_2(logoImg.context)
                    logoReq.c = logoUrl
                    logoReq.f(logoImg)
                    logoReq.b()
                    logoReq.e = V.p_2(2, row, item)
                    logoLoader.enqueue(logoReq.a())
                } else {
                    logoImg.setImageDrawable(null)
                    logoImg.setVisibility(8)
                    // Without a logo the text title stands in. An empty title hides both the title
                    // and the logo.
                    val title = item.titulo
                    if (title.length > 0) {
                        logoView.setText(title)
                        logoView.setVisibility(0)
                    } else {
                        logoView.setVisibility(8)
                    }
                }
                // The meta line joins rating and year with three spaces. For example, puntuacion
                // 7.25 and anio 2021 give "⭐ 7.3   2021"; String.format rounds to one decimal and
                // uses the default locale's decimal separator. With neither value the subtitle is
                // hidden.
                val metaParts = mutableListOf<String>()
                val puntuacion = item.puntuacion
                if (puntuacion != null) metaParts.add("⭐ ${String.format("%.1f", puntuacion)}")
                val anio = item.anio
                if (anio != null) metaParts.add(anio.toString())
                val meta = metaParts.joinToString("   ")
                val metaView = row.subtitle
                if (meta.length > 0) {
                    metaView.setText(meta)
                    metaView.setVisibility(0)
                } else {
                    metaView.setVisibility(8)
                }
                val sinopsisView = row.description
                // The synopsis view is hidden for a null, empty or whitespace-only synopsis.
                if (item.sinopsis.isNullOrBlank()) {
                    sinopsisView.setVisibility(8)
                } else {
                    sinopsisView.setText(item.sinopsis)
                    sinopsisView.setVisibility(0)
                }
            }
            2 -> { // HeroGridFragment
                // state is a var because the shuffled or reused section order replaces the emitted
                // sections before anything is displayed.
                var state = value as HomeState
                val fragment = target as HeroGridFragment
                // Shuffle sections (only if changed)
                val sections = state.sections
                // Identity, not equality, decides whether the sections are new. fragment.items
                // holds the raw list last seen, so a state re-emitted with the same list instance
                // reuses the order saved in shuffledHome instead of calling barajadaSiRota again.
                if (sections !== fragment.items) {
                    fragment.items = sections
                    // An empty new list is recorded in fragment.items but left unmapped.
                    if (sections.isNotEmpty()) {
                        val newSections = state.sections.map { barajadaSiRota(it) }
                        state = state.copy(sections = newSections)
                    }
                } else {
                    val previous = shuffledHome
                    if (previous != null) state = state.copy(sections = previous.sections)
                }
                // Saved after either path, so the next emission carrying the same list reuses
                // exactly this ordering.
                shuffledHome = state
                val adapter = fragment.rowAdapter
                val currentSections = state.sections
                // Rows are rebuilt unless the state is still loading with no sections, so the
                // current rows stay on screen while a first or empty load runs.
                if (!state.isLoading || currentSections.isNotEmpty()) {
                    val continueWatching = state.continueWatching
                    // Entries with zero or negative duration are left out of the progress map,
                    // which avoids dividing by zero. The continue row still receives the full
                    // continueWatching list.
                    val continueItems = continueWatching.filter { it.duracion > 0L }

                    // Progress is the watched fraction clamped to 0..1. For example, progreso 30
                    // of duracion 120 gives 0.25, and progreso 150 of 100 gives 1.0. If a
                    // contentId repeats, the last entry's value wins.
                    val continueMap = continueItems.associate { item ->
                        item.contentId to (item.progreso.toFloat() / item.duracion.toFloat()).coerceIn(0f, 1f)
                    }
                    // Sections before insertAt come first, then one ContinueRow when there is
                    // anything to continue, then the rest. With insertAt 2 and sections A, B, C
                    // the rows are A, B, continue, C. Sections without items are dropped on both
                    // sides, and take and drop tolerate an insertAt beyond the list size.
                    val insertAt = posicionContinuarViendo(currentSections)
                    val sortedSections = currentSections.filter { !esContinuarViendo(it.tipo) }
                    val rows = buildList<Any> {
                        sortedSections.take(insertAt).filter { it.items.isNotEmpty() }.forEach {
                            add(SectionRow(it, continueMap))
                        }
                        if (continueWatching.isNotEmpty()) {
                            add(ContinueRow(continueWatching, continueMap))
                        }
                        sortedSections.drop(insertAt).filter { it.items.isNotEmpty() }.forEach {
                            add(SectionRow(it, continueMap))
                        }
                    }
                    // The diff is skipped when the rebuilt rows equal the adapter's current rows.
                    // The old list is captured before rows is replaced because HomeRowDiffCallback
                    // compares old against new, and dispatchUpdatesTo then sends the granular
                    // changes to the adapter.
                    if (rows != adapter.rows) {
                        val oldRows = adapter.rows
                        adapter.rows = rows
                        DiffUtil.calculateDiff(HomeRowDiffCallback(oldRows, rows)).dispatchUpdatesTo(adapter)
                    }
                }
                // The changed flag makes onLoaded run once. It fires on the first emission that
                // leaves the adapter with at least one row, even if earlier emissions produced
                // none.
                if (!fragment.changed && adapter.rows.size > 0) {
                    fragment.changed = true
                    fragment.onLoaded()
                }
            }
            3 -> { // VoiceSearchFragment
                val state = value as SearchResultsState
                val fragment = target as VoiceSearchFragment
                // The query text is refreshed first. The results list is then replaced wholesale,
                // so an empty result hides the label and leaves the adapter empty.
                fragment.updateQueryDisplay()
                val results = state.searchResults
                fragment.resultsLabel.visibility = if (results.isNotEmpty()) View.VISIBLE else View.GONE
                val adapter = fragment.resultsAdapter
                adapter.items.clear()
                adapter.items.addAll(results)
                adapter.notifyDataSetChanged()
            }
            4 -> { // RadioFragment
                val state = value as RadioPlayerState
                val fragment = target as RadioFragment
                val adapter = fragment.stationAdapter
                // helper holds the id of the station currently marked as playing. The station list
                // is fully redrawn only when that id changes, including to or from null when no
                // station is set. The now-playing area is updated on every emission.
                val currentId = state.currentStation?.id
                if (currentId != adapter.helper) {
                    adapter.helper = currentId
                    adapter.notifyDataSetChanged()
                }
                fragment.updateNowPlaying()
            }
            5 -> { // SeriesDetailFragment
                val state = value as SeriesDetailState
                val fragment = target as SeriesDetailFragment
                // Spinner and content visibility are set independently. Both show while loading
                // with a detail already present, and neither shows when not loading and no detail
                // exists.
                fragment.spinner.setVisibility(if (state.isLoading) View.VISIBLE else View.GONE)
                fragment.contentView.setVisibility(if (state.detail != null) View.VISIBLE else View.GONE)
                val detail = state.detail
                if (detail != null) {
                    val serie = detail.serie
                    // The flag posts the focus request only once per fragment. Posting to
                    // playBtn's queue makes it run after this emission returns rather than inside
                    // it.
                    if (!fragment.seasonsScrollPending) {
                        fragment.seasonsScrollPending = true
                        fragment.playBtn.post(FocusRequestRunnable(fragment, 1))
                    }
                    // The background falls back from backdrop to banner to poster and is assigned
                    // to the request whatever it resolves to.
                    val bgUrl = serie.backdropUrl ?: serie.bannerUrl ?: serie.posterUrl
                    val bgLoader = y4.a_2.a(fragment.backdrop.context)
                    val bgReq = J4.h_2(fragment.backdrop.context)
                    bgReq.c = bgUrl
                    bgReq.f(fragment.backdrop)
                    bgReq.b()
                    bgLoader.enqueue(bgReq.a())
                    if (serie.logoUrl != null) {
                        fragment.logoImg.setVisibility(View.VISIBLE)
                        fragment.titleTxt.setVisibility(View.GONE)
                        val logoUrl = serie.logoUrl
                        val logoLoader = y4.a_2.a(fragment.logoImg.context)
                        val logoReq = J4.h_2(fragment.logoImg.context)
                        logoReq.c = logoUrl
                        logoReq.f(fragment.logoImg)
                        logoReq.b()
                        logoLoader.enqueue(logoReq.a())
                    } else {
                        fragment.logoImg.setVisibility(View.GONE)
                        fragment.titleTxt.setVisibility(View.VISIBLE)
                        fragment.titleTxt.setText(serie.titulo)
                    }
                    // A year range is shown when both ends exist: anio 2019 with anioFin 2022
                    // gives "2019–2022", and anio alone gives "2019".
                    val yearStr = serie.anio?.let { y ->
                        serie.anioFin?.let { fin -> "$y–$fin" } ?: "$y"
                    }
                    // The plural is added for any count other than one: 1 gives "1 temporada", and
                    // 0 or 3 give "temporadas".
                    val seasonsStr = serie.totalTemporadas?.let { n ->
                        "$n temporada${if (n != 1) "s" else ""}"
                    }
                    val ratingStr = serie.puntuacion?.let { "★ ${String.format("%.1f", it.toDouble())}" }
                    val pais = serie.pais?.takeIf { it.isNotBlank() }
                    // Null parts and a blank country are dropped, and the rest are joined with " ·
                    // ". For example, "2019 · 3 temporadas · ★ 8.1".
                    val descParts = listOfNotNull(yearStr, seasonsStr, ratingStr, pais)
                    fragment.metaTxt.setText(descParts.joinToString(" · "))
                    fragment.synopsisTxt.setText(serie.sinopsis ?: "")
                    fragment.synopsisTxt.setVisibility(
                        if (!serie.sinopsis.isNullOrBlank()) View.VISIBLE else View.GONE
                    )
                    // Progress counts only for an unfinished episode past 60 seconds. With segundo
                    // 45, hasProgress is false, so the button reads Reproducir and the from-start
                    // button is hidden.
                    val hasProgress = state.continueEpisode?.let { !it.completado && it.segundo > 60 } ?: false
                    // Token and profile name are read once per emission and captured by the
                    // listeners and the auto-resume call below.
                    val token = fragment.viewModel.getToken()
                    val userIdTv = fragment.viewModel.getProfileName()
                    // This is the first episode of the first season, or null when there are no
                    // seasons or episodes. It is handed to both play listeners.
                    val firstEp = detail.temporadas.firstOrNull()?.episodios?.firstOrNull()
                    fragment.playBtn.setText(
                        if (hasProgress && state.continueEpisode != null)
                            "Continuar T${state.continueEpisode!!.temporadaNumero}E${state.continueEpisode!!.episodioNumero}"
                        else "Reproducir"
                    )
                    fragment.playBtn.setOnClickListener(
                        PlayEpisodeClickListener(hasProgress, state.continueEpisode, fragment, serie, token, userIdTv, firstEp)
                    )
                    // Auto-resume needs only autoResume and a continue episode, not hasProgress.
                    // It converts segundo to milliseconds (90 becomes 90000) and calls clearError
                    // on the view model right before starting playback.
                    if (state.autoResume && state.continueEpisode != null) {
                        fragment.viewModel.clearError()
                        SeriesDetailFragment.playEpisode(
                            fragment.requireContext(), serie.id,
                            state.continueEpisode!!.temporadaNumero,
                            state.continueEpisode!!.episodioNumero,
                            serie.titulo, serie.posterUrl,
                            state.continueEpisode!!.segundo * 1000L,
                            token, userIdTv
                        )
                    }
                    if (hasProgress && state.continueEpisode != null) {
                        fragment.continueBtn.setVisibility(View.VISIBLE)
                        fragment.continueBtn.setText("Desde el inicio")
                        fragment.continueBtn.setOnClickListener(
                            ActionClickListener(firstEp, fragment, serie, token, userIdTv)
                        )
                    } else {
                        fragment.continueBtn.setVisibility(View.GONE)
                    }
                    // The label and the listener are rebuilt on every emission, so the button
                    // always reflects the latest isFavorite.
                    fragment.favoriteBtn.setText(if (state.isFavorite) "Quitar" else "Favorito")
                    fragment.favoriteBtn.setOnClickListener(DispatchingClickListener(15, fragment))
                    // The seasons adapter receives the whole season list, the series id and a
                    // click lambda bound to this series, then redraws fully.
                    val seasons = detail.temporadas
                    val sAdapter = fragment.seasonsAdapter
                    sAdapter.seasons = seasons
                    sAdapter.serieId = serie.id
                    sAdapter.onSeasonClick = DispatchLambda(0, fragment, serie)
                    sAdapter.notifyDataSetChanged()
                }
            }
            6 -> { // SeriesFragment
                val state = value as SeriesListState
                val generoId = state.filter.generoId
                val fragment = target as SeriesFragment
                // ready is false only before the first emission. The first state therefore always
                // takes the rebuild branch below, and genreChanged can only be true after it.
                val wasReady = fragment.ready
                fragment.ready = true
                val genreChanged = wasReady && generoId != fragment.selectedGenre
                fragment.selectedGenre = generoId
                val oldGenres = fragment.genres
                val newGenres = state.genres
                // Genre lists are compared by equality. A different list forces the chips to be
                // rebuilt even after the first emission.
                val genresUnchanged = newGenres == oldGenres
                fragment.genres = newGenres
                val chipBar = fragment.chipWrap
                // Chip focus is read before the list update, so the focus decision below reflects
                // where focus was before the grid changed.
                val chipHadFocus = chipBar.hasFocus()
                fragment.updateSeriesList()
                // When the genre list and the selected genre are both unchanged, the chips are
                // left as they are.
                if (wasReady && genresUnchanged) {
                    if (genreChanged) {
                        fragment.setupChips(newGenres, generoId)
                        // Chips are matched by tag: with no genre the chip tagged null is picked,
                        // otherwise the one tagged generos. selectedChip stays 0 if none match and
                        // ends on the last match if several do.
                        val targetMode = if (generoId == null) null else "generos"
                        fragment.selectedChip = 0
                        chipBar.getItems().forEachIndexed { index, view ->
                            if ((view as LinearLayout).tag == targetMode) fragment.selectedChip = index
                        }
                        // Focus goes back to the chip bar if it held focus, otherwise to the
                        // series grid; both requests are posted so they run after the chips are
                        // rebuilt.
                        if (chipHadFocus) {
                            chipBar.post(SeriesFocusRunnable(fragment, 1))
                        } else {
                            fragment.seriesGrid.post(SeriesFocusRunnable(fragment, 2))
                        }
                    }
                } else {
                    fragment.setupChips(newGenres, generoId)
                    if (chipHadFocus) {
                        chipBar.post(SeriesFocusRunnable(fragment, 0))
                    }
                }
            }
            7 -> { // MovieDetailFragment
                val state = value as MovieDetailState
                val fragment = target as MovieDetailFragment
                fragment.spinner.setVisibility(if (state.isLoading) View.VISIBLE else View.GONE)
                fragment.contentLayout.setVisibility(if (state.movie != null) View.VISIBLE else View.GONE)
                val movie = state.movie
                if (movie != null) {
                    // Same one-shot flag pattern as the series detail: the first loaded movie
                    // posts a focus request to the play button.
                    if (!fragment.recsPending) {
                        fragment.recsPending = true
                        fragment.playBtn.post(FocusRunnable(fragment, 0))
                    }
                    val context = fragment.requireContext()
                    val bgUrl = movie.backdropUrl ?: movie.bannerUrl ?: movie.posterUrl
                    val bgLoader = y4.a_2.a(fragment.backdrop.context)
                    val bgReq = J4.h_2(fragment.backdrop.context)
                    bgReq.c = bgUrl
                    bgReq.f(fragment.backdrop)
                    bgReq.b()
                    bgLoader.enqueue(bgReq.a())
                    if (movie.logoUrl != null) {
                        fragment.logoImg.setVisibility(View.VISIBLE)
                        fragment.titleTxt.setVisibility(View.GONE)
                        val logoLoader = y4.a_2.a(fragment.logoImg.context)
                        val logoReq = J4.h_2(fragment.logoImg.context)
                        logoReq.c = movie.logoUrl
                        logoReq.f(fragment.logoImg)
                        logoReq.b()
                        logoLoader.enqueue(logoReq.a())
                    } else {
                        fragment.logoImg.setVisibility(View.GONE)
                        fragment.titleTxt.setVisibility(View.VISIBLE)
                        fragment.titleTxt.setText(movie.titulo)
                    }
                    // Null parts and blank strings are dropped before joining with " · ". For
                    // example, anio 2010, duracion "2h 28m" and puntuacion 8.8 give "2010 · 2h 28m
                    // · ★ 8.8".
                    val yearStr = movie.anio?.let { "$it" }
                    val duration = movie.duracion?.takeIf { it.isNotBlank() }
                    val ratingStr = movie.puntuacion?.let { "★ ${String.format("%.1f", it.toDouble())}" }
                    val pais = movie.pais?.takeIf { it.isNotBlank() }
                    fragment.metaTxt.setText(
                        listOfNotNull(yearStr, duration, ratingStr, pais).joinToString(" · ")
                    )
                    fragment.synopsisTxt.setText(movie.sinopsis ?: "")
                    fragment.synopsisTxt.setVisibility(
                        if (!movie.sinopsis.isNullOrBlank()) View.VISIBLE else View.GONE
                    )
                    val genres = movie.generosTmdb
                    // Old chips are removed first so repeated emissions don't stack duplicates. No
                    // genres hides the container, and otherwise at most the first three become
                    // chips.
                    fragment.genreChips.removeAllViews()
                    if (genres.isEmpty()) {
                        fragment.genreChips.setVisibility(View.GONE)
                    } else {
                        fragment.genreChips.setVisibility(View.VISIBLE)
                        genres.take(3).forEach { genero ->
                            val tv = TextView(fragment.requireContext())
                            CompositionUtil.styleText(tv, genero, -637534209, 9f)
                            tv.setPadding(fragment.toPx(5), fragment.toPx(2), fragment.toPx(5), fragment.toPx(2))
                            val bg = GradientDrawable()
                            // Shape 0 is GradientDrawable.RECTANGLE, which the corner radius set
                            // below turns into a rounded chip.
                            bg.setShape(0)
                            bg.setColor(0x28FFFFFFL.toInt())
                            bg.setCornerRadius(fragment.toPx(5).toFloat())
                            bg.setStroke(fragment.toPx(1), 0x44FFFFFFL.toInt())
                            tv.setBackground(bg)
                            val lp = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            // The end margin separates consecutive chips inside the row.
                            lp.setMarginEnd(fragment.toPx(8))
                            fragment.genreChips.addView(tv, lp)
                        }
                    }
                    val progressObj = state.progress
                    // The same 60-second rule as series applies: progress counts only when
                    // present, not completed and past one minute.
                    val hasProgress = progressObj != null && !progressObj.completada && progressObj.segundo > 60
                    // A missing token or missing perfil_nombre preference becomes an empty string
                    // before it is passed to the listeners and the player.
                    val token = fragment.viewModel.tokenManager.getAccessToken() ?: ""
                    val userIdTv = fragment.viewModel.tokenManager.sharedPreferences().getString("perfil_nombre", null) ?: ""
                    // The resume position is in milliseconds: no progress gives 0, and segundo 125
                    // gives 125000.
                    val resumePositionMs = (progressObj?.segundo ?: 0) * 1000L
                    fragment.playBtn.setText(if (hasProgress) "Continuar" else "Reproducir")
                    fragment.playBtn.setOnClickListener(
                        PlayMovieClickListener(fragment, context, movie, hasProgress, resumePositionMs, token, userIdTv)
                    )
                    // Auto-resume depends only on autoResume and progress being present, so it
                    // starts from the stored position even when hasProgress is false.
                    if (state.autoResume && progressObj != null) {
                        fragment.viewModel.clearError()
                        MovieDetailFragment.startPlayer(context, movie, resumePositionMs, token, userIdTv)
                    }
                    if (hasProgress) {
                        fragment.replayBtn.setVisibility(View.VISIBLE)
                        fragment.replayBtn.setText("Desde el inicio")
                        fragment.replayBtn.setOnClickListener(ReplayClickListener(fragment, context, movie, token, userIdTv))
                    } else {
                        fragment.replayBtn.setVisibility(View.GONE)
                    }
                    fragment.favoriteBtn.setText(if (state.isFavorite) "Quitar" else "Favorito")
                    fragment.favoriteBtn.setOnClickListener(DispatchingClickListener(17, fragment))
                    val recs = state.recommendations
                    // Recommendations are shown and the adapter contents replaced only for a
                    // non-empty list. An empty list leaves the label, row and adapter as they
                    // were.
                    if (recs.isNotEmpty()) {
                        fragment.recsLabel.setVisibility(View.VISIBLE)
                        fragment.recsRow.setVisibility(View.VISIBLE)
                        val adapter = fragment.recsAdapter
                        adapter.items.clear()
                        adapter.items.addAll(recs)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            8 -> { // MoviesFragment
                val state = value as MoviesListState
                val generoId = state.filter.generoId
                val fragment = target as MoviesFragment
                // This mirrors the series list branch. hasPendingRefresh acts as the
                // first-emission flag, lastQuery holds the selected genre and filterMode holds the
                // selected chip index.
                val wasReady = fragment.hasPendingRefresh
                fragment.hasPendingRefresh = true
                val genreChanged = wasReady && generoId != fragment.lastQuery
                fragment.lastQuery = generoId
                val oldGenres = fragment.genres
                val newGenres = state.genres
                val genresUnchanged = newGenres == oldGenres
                fragment.genres = newGenres
                val chipBar = fragment.chipWrap
                val chipHadFocus = chipBar.hasFocus()
                fragment.updateMovieGrid()
                // As with series, unchanged genres with an unchanged selection leave the chips
                // alone. The first emission or a new genre list always calls selectGenre.
                if (wasReady && genresUnchanged) {
                    if (genreChanged) {
                        fragment.selectGenre(newGenres, generoId)
                        val targetMode = if (generoId == null) null else "generos"
                        fragment.filterMode = 0
                        chipBar.getItems().forEachIndexed { index, view ->
                            if ((view as LinearLayout).tag == targetMode) fragment.filterMode = index
                        }
                        if (chipHadFocus) {
                            chipBar.post(GridFocusRunnable(fragment, 1))
                        } else {
                            fragment.movieGrid.post(GridFocusRunnable(fragment, 2))
                        }
                    }
                } else {
                    fragment.selectGenre(newGenres, generoId)
                    if (chipHadFocus) chipBar.post(GridFocusRunnable(fragment, 0))
                }
            }
            9 -> { // Stylus handwriting on API 34+
                val holder = target as V.p_2
                // The handwriting call exists only from API level 34, so on older devices this
                // branch does nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    holder.r().startStylusHandwriting(holder.q as View)
                }
            }
            10 -> {
                // Casting to Number accepts Int, Long, Float or Double emissions alike before
                // converting to Float.
                val floatValue = (value as Number).toFloat()
                (target as H0_2).r.h(floatValue)
            }
            11 -> { // MusicHubFragment
                val state = value as ResultState
                val fragment = target as MusicHubFragment
                // The genre tab is refreshed before the content is rendered from the result state.
                fragment.updateGenreTab()
                fragment.updateContent(state)
            }
            12 -> { // RewardsFragment
                val state = value as RecompensasState
                val notice = state.notice
                val fragment = target as RewardsFragment
                // Every emission that carries a notice shows it as a long toast, and clearNotice
                // is called right after.
                if (notice != null) {
                    Toast.makeText(fragment.requireContext(), notice, Toast.LENGTH_LONG).show()
                    fragment.viewModel.clearNotice()
                }
                val buttons = fragment.buttons
                val status = state.estado
                // A status is rendered only when it differs from the one shown. Clearing
                // pendingCode lets the same error text appear again if the status later
                // disappears.
                if (status != null && status != fragment.state) {
                    fragment.state = status
                    fragment.pendingCode = null
                    fragment.renderState(status)
                } else if (status == null) {
                    val error = state.error
                    // The error screen is built once per distinct error text. The focused index is
                    // read before the column is cleared and restored after the title, message and
                    // retry button are added.
                    if (error != null && error != fragment.pendingCode) {
                        fragment.pendingCode = error
                        val fi = fragment.focusedIndex()
                        fragment.columna.removeAllViews()
                        buttons.clear()
                        fragment.addTextRow("⭐ Mis puntos", 30f, -1, 16)
                        fragment.addTextRow(error, 18f, -1, 56)
                        fragment.addButton("🔄 Reintentar", RewardsAction(8, fragment))
                        fragment.showPanel(null)
                        fragment.restoreFocus(fi)
                    }
                }
                // This runs after any rebuild above, so buttons created in this same emission are
                // also disabled while sending.
                var ci = 0
                val n = buttons.size
                while (ci < n) { buttons[ci++].setEnabled(!state.sending) }
            }
            13 -> { // ProfileEditFragment
                val state = value as CreateEditProfileState
                val fragment = target as ProfileEditFragment
                // A null entry is placed ahead of the avatars: avatarList [a, b] gives [null, a,
                // b], and null is the value matched when no avatar is chosen.
                val items = listOf<String?>(null).plus(state.avatarList)
                val adapter = fragment.avatarAdapter
                // With the same list, only the old and new selected positions are refreshed.
                // Moving from a to b in [null, a, b] notifies positions 1 and 2, and an index of
                // -1 is skipped.
                if (adapter.items == items) {
                    if (adapter.helper != state.avatar) {
                        val old = adapter.items.indexOf(adapter.helper)
                        val new = adapter.items.indexOf(state.avatar)
                        adapter.helper = state.avatar
                        if (old >= 0) adapter.notifyItemChanged(old)
                        if (new >= 0) adapter.notifyItemChanged(new)
                    }
                } else {
                    adapter.items.clear()
                    adapter.items.addAll(items)
                    adapter.helper = state.avatar
                    adapter.notifyDataSetChanged()
                }
                // The first emission posts a focus request for the avatar list. It is skipped
                // silently while avatarList is null.
                if (!fragment.viewReady) {
                    fragment.viewReady = true
                    val avatarList = fragment.avatarList
                    avatarList?.post(ProfilesFocusRequestRunnable(avatarList, 0))
                }
                // editMode stops prefilling after the first non-blank name, so later emissions
                // never overwrite what the user has typed. The cursor goes to the end of the name.
                if (!fragment.editMode) {
                    val name = state.name
                    if (!name.isBlank()) {
                        fragment.nameField?.setText(name)
                        fragment.nameField?.setSelection(name.length)
                        fragment.editMode = true
                    }
                }
                fragment.passwordToggleView?.setText("Infantil: ${if (state.isKids) "Sí" else "No"}")
                val error = state.error
                if (error != null) {
                    Toast.makeText(fragment.requireContext(), error, Toast.LENGTH_LONG).show()
                    fragment.viewModel.resetErrors()
                }
                val pinError = state.pinError
                if (pinError != null) {
                    Toast.makeText(fragment.requireContext(), pinError, Toast.LENGTH_LONG).show()
                    // pinError is set to null in the state flow itself, so the next emission does
                    // not repeat the toast.
                    fragment.viewModel.stateFlow.update { it.copy(pinError = null) }
                }
                // A changed PIN clears both PIN fields and then calls clearSavedFlag on the view
                // model.
                if (state.pinChanged) {
                    Toast.makeText(fragment.requireContext(), "PIN actualizado ✔", Toast.LENGTH_LONG).show()
                    fragment.pinField?.setText("")
                    fragment.currentPinField?.setText("")
                    fragment.viewModel.clearSavedFlag()
                }
                // onSaved is called on every emission whose state is marked saved.
                if (state.isSaved) {
                    fragment.onSaved()
                }
            }
            14 -> { // ProfilesFragment
                val state = value as ManageProfilesState
                // Loading states are ignored entirely, so the grid keeps its previous items until
                // loading ends.
                if (!state.isLoading) {
                    val upsellUrl = state.whatsappUpsell
                    val fragment = target as ProfilesFragment
                    fragment.searchQuery = upsellUrl
                    val columns = state.limite
                    fragment.columns = columns
                    val profiles = state.profiles
                    // Example: limite 4, two profiles and maxPerfiles 5 give two profile slots,
                    // two DEFAULT slots and one ALTERNATE slot. With six profiles and the same
                    // limits, both padding counts are 0.
                    val emptySlots = maxOf(0, columns - profiles.size)
                    val totalSlots = maxOf(columns, profiles.size)
                    val addSlots = maxOf(0, state.maxPerfiles - totalSlots)
                    val gridItems = buildList<Any> {
                        for (profile in profiles) {
                            add(ProfileSlot(profile))
                        }
                        for (i in 0 until emptySlots) add(ProfileGridItem.DEFAULT)
                        for (i in 0 until addSlots) add(ProfileGridItem.ALTERNATE)
                    }
                    val adapter = fragment.adapter
                    adapter.items.clear()
                    adapter.items.addAll(gridItems)
                    adapter.notifyDataSetChanged()
                    // The layoutReady flag posts the grid setup once, on the first non-empty item
                    // list.
                    if (!fragment.layoutReady && gridItems.isNotEmpty()) {
                        fragment.layoutReady = true
                        fragment.grid.post(androidx.lifecycle.F_2(17, fragment))
                    }
                }
            }
            15 -> { // TvSignUpFragment
                val state = value as RegistrationState
                val fragment = target as TvSignUpFragment
                // Only the button text reflects loading; the fields stay as they are.
                fragment.crearButton.setText(if (state.isLoading) "Creando cuenta..." else "Crear cuenta GRATIS")
                if (state.error != null) {
                    fragment.errorLabel.setVisibility(android.view.View.VISIBLE)
                    // For an account that already exists, a second line is appended to the server
                    // error.
                    fragment.errorLabel.setText(
                        if (state.alreadyRegistered)
                            "${state.error}\nEse WhatsApp ya tiene cuenta: inicia sesión o escríbenos para recuperarla."
                        else state.error
                    )
                } else {
                    fragment.errorLabel.setVisibility(android.view.View.GONE)
                }
                // Every emission with created set replaces the form with a success screen. The
                // cursor blinker's callbacks are removed first so it stops posting to the handler.
                if (state.created) {
                    fragment.handler.removeCallbacks(fragment.cursorBlinker)
                    val root = android.widget.LinearLayout(fragment.requireContext())
                    // Orientation 1 is LinearLayout.VERTICAL: emoji, title, message and button
                    // stack top to bottom, all centred.
                    root.setOrientation(1)
                    root.setGravity(android.view.Gravity.CENTER)
                    root.setBackgroundColor(-16119281)
                    root.setPadding(fragment.dp(64), fragment.dp(40), fragment.dp(64), fragment.dp(40))
                    val emojiView = android.widget.TextView(fragment.requireContext())
                    emojiView.setText(if (state.withTrial) "\uD83D\uDC51" else "\uD83C\uDF89")
                    emojiView.setTextSize(48.0f)
                    emojiView.setGravity(android.view.Gravity.CENTER)
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: each text fills the width and
                    // wraps its height.
                    val emojiParams = android.widget.LinearLayout.LayoutParams(-1, -2)
                    emojiParams.bottomMargin = fragment.dp(10)
                    root.addView(emojiView, emojiParams)
                    val titleView = android.widget.TextView(fragment.requireContext())
                    CompositionUtil.styleText(titleView, "¡Cuenta creada!", -1, 28.0f)
                    titleView.setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, 1))
                    titleView.setGravity(android.view.Gravity.CENTER)
                    val titleParams = android.widget.LinearLayout.LayoutParams(-1, -2)
                    titleParams.bottomMargin = fragment.dp(10)
                    root.addView(titleView, titleParams)
                    val messageView = android.widget.TextView(fragment.requireContext())
                    messageView.setText(
                        if (state.withTrial)
                            "Te regalamos 48 horas de Premium en esta TV.\nInicia sesión con tu usuario y tu contraseña."
                        else "Ya puedes entrar.\nInicia sesión con tu usuario y tu contraseña."
                    )
                    messageView.setTextColor(-5592406)
                    messageView.setTextSize(16.0f)
                    messageView.setGravity(android.view.Gravity.CENTER)
                    val messageParams = android.widget.LinearLayout.LayoutParams(-1, -2)
                    messageParams.bottomMargin = fragment.dp(26)
                    root.addView(messageView, messageParams)
                    val radius = fragment.dp(8).toFloat()
                    val loginButton = android.widget.TextView(fragment.requireContext())
                    CompositionUtil.styleText(loginButton, "Iniciar sesión", -1, 17.0f)
                    loginButton.setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, 1))
                    loginButton.setGravity(android.view.Gravity.CENTER)
                    loginButton.setFocusable(true)
                    loginButton.setClickable(true)
                    loginButton.setBackground(KeyboardStyles.createSolidBackground(-11184811, radius))
                    loginButton.setOnFocusChangeListener(TextColorFocusListener(loginButton, radius, 1))
                    loginButton.setOnClickListener(LoginClickListener(fragment, 1))
                    // The button gets a fixed size of dp(300) by dp(52) instead of filling the
                    // width like the texts above it.
                    root.addView(loginButton, android.widget.LinearLayout.LayoutParams(fragment.dp(300), fragment.dp(52)))
                    fragment.root.removeAllViews()
                    fragment.root.addView(root, FrameLayout.LayoutParams(-1, -1))
                    // Focus is requested only after the new screen is attached to the fragment
                    // root, so D-pad input lands on the login button.
                    loginButton.requestFocus()
                }
            }
            16 -> { // TvActivity navigation events
                val event = value as TvNavEvent
                // NONE is ignored. LOGIN and PROFILES show their fragment under a fixed tag, and
                // MAIN opens the main screen.
                if (event != TvNavTarget.NONE) {
                    val callback = target as TvAuthCallback
                    if (event == TvNavTarget.LOGIN) {
                        (callback as TvActivity).showFragment(TvLoginFragment(), "tv_login")
                    } else if (event == TvNavTarget.PROFILES) {
                        (callback as TvActivity).showFragment(ProfilesFragment2(), "tv_profiles")
                    } else {
                        // Any event other than the four handled values throws instead of being
                        // ignored.
                        if (event != TvNavTarget.MAIN) {
                            throw NoWhenBranchMatchedException()
                        }
                        (callback as TvActivity).showMainScreen()
                    }
                }
            }
            // The emitted value is ignored; each emission only sets the state to true.
            17 -> {
                (target as androidx.compose.runtime.MutableState<Any?>).value = true
            }
            18 -> { // AppViewModel: run the session cleanup only once
                val viewModel = target as AppViewModel
                // The early return makes the cleanup run once. The flag is set only after every
                // step succeeds, so if one of them throws, a later emission runs the whole cleanup
                // again.
                if (viewModel.logoutCompletedFlow.value) return
                val tracker = viewModel.presenceTracker
                // resumeRequested is cleared before stop is called on the presence tracker.
                tracker.resumeRequested = false
                tracker.stop()
                viewModel.localDataSource.clearSession()
                viewModel.offlineCacheManager.clear()
                viewModel.logoutCompletedFlow.value = true
            }
            else -> {
                // Any kind outside 0 to 18 lands here and shows the value as a short toast, so the
                // target must be a Context and the value a String.
                Toast.makeText(target as Context, value as String, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
