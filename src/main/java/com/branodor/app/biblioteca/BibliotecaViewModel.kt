/*
 * Keeps the library screen's state in one StateFlow and fills it from two sources: a per-profile
 * local snapshot that is painted first, then five favorite lookups run in parallel whose Success
 * values replace each list. Each removal method drops the item from its list at once and calls the
 * matching toggle. It puts the earlier list back on ErrorState, and otherwise writes the snapshot
 * back to the cache. The music view methods switch between the artist list, a single artist and
 * the song list, and clear the song selection whenever an artist is opened or closed. Every write
 * goes through _state.update, so each change is a single copy of the whole state.
 */
package com.branodor.app.biblioteca

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.branodor.features.live_tv.data.model.ChannelModel
import com.branodor.features.movies.data.model.MovieModel
import com.branodor.features.music.data.model.MusicFavoriteModel
import com.branodor.features.radio.data.model.RadioStationModel
import com.branodor.features.series.data.model.SeriesModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import radio.usecase.FetchSeriesUseCase as GetFavoriteChannelsUseCase
import radio.usecase.FetchEpisodesUseCase as ToggleFavoriteChannelUseCase
import app.feature.repository.RepositoryLoader as GetFavoriteMoviesUseCase
import app.feature.repository.RepositoryWrapper as ToggleFavoriteMovieUseCase
import music.GetMusicFavoritesUseCase
import music.remote.SongRepository as ToggleMusicFavoriteUseCase
import app.radio.domain.RepositoryHolder as GetFavoriteStationsUseCase
import app.radio.domain.RepositoryHolderC as ToggleFavoriteStationUseCase
import app.player.state.ErrorState
import app.player.state.Success
import seriesusecases.SeriesProgressUseCase as GetFavoriteSeriesUseCase
import seriesusecases.SeriesProgressHolder as ToggleFavoriteSeriesUseCase
import app.session.SessionPrefs as PreferencesManager

/**
 * ViewModel de la pantalla Biblioteca: agrega los favoritos de todas las
 * categorías (canales, estaciones, series, películas y música/artistas).
 */
@HiltViewModel
class BibliotecaViewModel @Inject constructor(
    private val getFavoriteChannels: GetFavoriteChannelsUseCase,
    private val getFavoriteStations: GetFavoriteStationsUseCase,
    private val getFavoriteSeries: GetFavoriteSeriesUseCase,
    private val getFavoriteMovies: GetFavoriteMoviesUseCase,
    private val getMusicFavorites: GetMusicFavoritesUseCase,
    private val toggleFavoriteChannel: ToggleFavoriteChannelUseCase,
    private val toggleFavoriteStation: ToggleFavoriteStationUseCase,
    private val toggleFavoriteSeries: ToggleFavoriteSeriesUseCase,
    private val toggleFavoriteMovie: ToggleFavoriteMovieUseCase,
    private val toggleMusicFavorite: ToggleMusicFavoriteUseCase,
    private val tokenManager: PreferencesManager,
    private val localCache: BibliotecaLocalCache,
) : ViewModel() {

    /**
     * update re-runs its lambda if another write lands first, so the lambdas below only derive a
     * new copy from the state they are given.
     */
    private val _state = MutableStateFlow(BibliotecaState())
    val state: StateFlow<BibliotecaState> = _state.asStateFlow()

    /**
     * primeFromCache is launched before load so the cached snapshot can render first; both run as
     * coroutines, so which one writes first depends on where each suspends.
     */
    init {
        primeFromCache()
        load()
    }

    /**
     * Pinta de inmediato el último snapshot guardado del perfil activo, sin
     * esperar la carga de red. Usa el cache sin importar su antigüedad; el
     * refresco lo hace `load()`. Solo rellena las listas que siguen vacías.
     */
    private fun primeFromCache() {
        viewModelScope.launch {
            // Without an active profile there is no cache key, so this step is skipped and only
            // load fills the lists.
            val profileId = tokenManager.getProfileId() ?: return@launch
            localCache.loadAnyAge(profileId)?.let { payload ->
                _state.update {
                    // ifEmpty keeps any list that load has already filled, so a late cache read
                    // never replaces network data. For example, if the network returned 3 channels
                    // first, those 3 stay, while an empty series list takes the cached series.
                    it.copy(
                        canales = it.canales.ifEmpty { payload.canales },
                        estaciones = it.estaciones.ifEmpty { payload.estaciones },
                        series = it.series.ifEmpty { payload.series },
                        peliculas = it.peliculas.ifEmpty { payload.peliculas },
                        musica = it.musica.ifEmpty { payload.musica },
                        isLoading = false,
                    )
                }
            }
        }
    }

    private fun load() {
        viewModelScope.launch {
            // Si ya hay algo pintado (p. ej. desde el cache), se refresca sin
            // mostrar la carga; solo con todas las listas vacías se muestra
            // el spinner.
            val partiallyRendered = _state.value.let {
                it.canales.isNotEmpty() || it.estaciones.isNotEmpty() ||
                    it.series.isNotEmpty() || it.peliculas.isNotEmpty() ||
                    it.musica.isNotEmpty()
            }
            // Example: if the cache already painted 2 movies, partiallyRendered is true and
            // isLoading stays false. The error is cleared now and set again below from this run's
            // results.
            _state.update { it.copy(isLoading = !partiallyRendered, error = null) }

            // Carga todos los favoritos en paralelo. Una excepción al esperar
            // un resultado lo deja en null: esa categoría conserva su lista
            // actual y se muestra el error general.
            supervisorScope {
                // All five calls start before any await, so they run at the same time and the
                // total wait is roughly the slowest call. supervisorScope keeps one child's
                // failure from cancelling the others.
                val deferredChannels = async { getFavoriteChannels.loadChannels() }
                val deferredStations = async { getFavoriteStations() }
                val deferredSeries = async { getFavoriteSeries.loadFavorites() }
                val deferredMovies = async { getFavoriteMovies.load() }
                val deferredMusic = async { getMusicFavorites() }

                // Results are awaited in a fixed order; a failed child's exception surfaces here
                // and runCatching turns it into null.
                val resultChannels = runCatching { deferredChannels.await() }.getOrNull()
                val resultStations = runCatching { deferredStations.await() }.getOrNull()
                val resultSeries = runCatching { deferredSeries.await() }.getOrNull()
                val resultMovies = runCatching { deferredMovies.await() }.getOrNull()
                val resultMusic = runCatching { deferredMusic.await() }.getOrNull()

                // takeIf turns true into a non-null value so let can supply the message. With one
                // null among the five results the message is set; with all five non-null the error
                // is null.
                val overallError = listOf(
                    resultChannels, resultStations, resultSeries, resultMovies, resultMusic,
                )
                    .any { it == null }
                    .takeIf { it }
                    ?.let { "Algunos elementos no se pudieron cargar" }

                // Only a result that is Success replaces its list; a null result or any other type
                // keeps the current list. The value is cast to the list type of its category.
                _state.update { current ->
                    current.copy(
                        isLoading = false,
                        canales = (resultChannels as? Success)?.value as List<ChannelModel>? ?: current.canales,
                        estaciones = (resultStations as? Success)?.value as List<RadioStationModel>? ?: current.estaciones,
                        series = (resultSeries as? Success)?.value as List<SeriesModel>? ?: current.series,
                        peliculas = (resultMovies as? Success)?.value as List<MovieModel>? ?: current.peliculas,
                        musica = (resultMusic as? Success)?.value as List<MusicFavoriteModel>? ?: current.musica,
                        error = overallError,
                    )
                }
                // This is called after the update, so the snapshot holds the merged lists,
                // including any lists kept from before.
                persistSnapshot()
            }
        }
    }

    /**
     * Changing the tab touches neither the lists nor the music view.
     */
    fun selectTab(tab: BibliotecaTab) {
        _state.update { it.copy(tab = tab) }
    }

    fun verArtistas() {
        _state.update { it.copy(vistaMusica = VistaMusica.ARTISTAS) }
    }

    fun verLista() {
        _state.update { it.copy(vistaMusica = VistaMusica.LISTA) }
    }

    /**
     * Opening an artist clears the song selection, so songs picked under a previous artist do not
     * carry over.
     */
    fun abrirArtista(artistaId: String) {
        _state.update {
            it.copy(
                vistaMusica = VistaMusica.ARTISTA,
                artistaAbierto = artistaId,
                seleccionCanciones = emptySet(),
            )
        }
    }

    /**
     * Closing returns to the artist list and clears both the open artist and the song selection.
     */
    fun cerrarArtista() {
        _state.update {
            it.copy(
                vistaMusica = VistaMusica.ARTISTAS,
                artistaAbierto = null,
                seleccionCanciones = emptySet(),
            )
        }
    }

    /**
     * Toggles membership: an id already in the set is removed, otherwise it is added; e.g. {a, b}
     * toggled with b gives {a}.
     */
    fun alternarSeleccion(artistaId: String) {
        _state.update { state ->
            val nuevo = if (artistaId in state.seleccionados) {
                state.seleccionados - artistaId
            } else {
                state.seleccionados + artistaId
            }
            state.copy(seleccion = nuevo)
        }
    }

    /**
     * Same toggle rule as above, applied to song ids.
     */
    fun alternarCancion(cancionId: String) {
        _state.update { state ->
            val nuevo = if (cancionId in state.cancionesSeleccionadas) {
                state.cancionesSeleccionadas - cancionId
            } else {
                state.cancionesSeleccionadas + cancionId
            }
            state.copy(seleccionCanciones = nuevo)
        }
    }

    // Quitar = toggle: como solo se listan favoritos, el toggle elimina el
    // favorito. Actualiza optimista y revierte si el resultado es un error.

    fun quitarCanal(canal: ChannelModel) {
        // The list is captured before the optimistic filter, so a rollback restores the exact
        // earlier order and contents.
        val previo = _state.value.canales
        // filterNot drops every entry with this id and leaves the rest in order.
        _state.update { it.copy(canales = it.canales.filterNot { c -> c.id == canal.id }) }
        viewModelScope.launch {
            // Any result other than ErrorState counts as success and is saved to the cache.
            when (toggleFavoriteChannel.toggleFavorite(canal.id)) {
                is ErrorState -> _state.update { it.copy(canales = previo) }
                else -> persistSnapshot()
            }
        }
    }

    fun quitarEstacion(estacion: RadioStationModel) {
        // Same optimistic pattern as quitarCanal, keyed by station id.
        val previo = _state.value.estaciones
        _state.update { it.copy(estaciones = it.estaciones.filterNot { e -> e.id == estacion.id }) }
        viewModelScope.launch {
            when (toggleFavoriteStation(estacion.id)) {
                is ErrorState -> _state.update { it.copy(estaciones = previo) }
                else -> persistSnapshot()
            }
        }
    }

    fun quitarSerie(serie: SeriesModel) {
        // Same pattern, keyed by series id.
        val previo = _state.value.series
        _state.update { it.copy(series = it.series.filterNot { s -> s.id == serie.id }) }
        viewModelScope.launch {
            when (toggleFavoriteSeries.toggleSeriesFavorite(serie.id)) {
                is ErrorState -> _state.update { it.copy(series = previo) }
                else -> persistSnapshot()
            }
        }
    }

    fun quitarPelicula(pelicula: MovieModel) {
        // Same pattern, keyed by movie id.
        val previo = _state.value.peliculas
        _state.update { it.copy(peliculas = it.peliculas.filterNot { m -> m.id == pelicula.id }) }
        viewModelScope.launch {
            when (toggleFavoriteMovie.toggleFavorite(pelicula.id)) {
                is ErrorState -> _state.update { it.copy(peliculas = previo) }
                else -> persistSnapshot()
            }
        }
    }

    fun quitarMusica(m: MusicFavoriteModel) {
        val previo = _state.value.musica
        _state.update {
            // Music entries match on both tipo and itemId, so an entry with the same itemId under
            // another tipo is kept.
            it.copy(musica = it.musica.filterNot { f -> f.tipo == m.tipo && f.itemId == m.itemId })
        }
        viewModelScope.launch {
            // ErrorState restores the whole music list captured before the filter.
            when (toggleMusicFavorite.setFavorite(m.tipo, m.itemId, true)) {
                is ErrorState -> _state.update { it.copy(musica = previo) }
                else -> persistSnapshot()
            }
        }
    }

    /**
     * Re-runs the full parallel load; while any list is shown, the spinner stays off.
     */
    fun refresh() {
        load()
    }

    /**
     * Guarda el estado actual en el cache local del perfil activo. No guarda
     * nada si todas las listas están vacías o si no hay perfil.
     */
    private suspend fun persistSnapshot() {
        // The state is read once, so the saved lists all come from the same snapshot.
        val s = _state.value
        // With every list empty, nothing is written, so an empty state cannot overwrite a stored
        // snapshot.
        if (s.canales.isEmpty() && s.estaciones.isEmpty() && s.series.isEmpty() &&
            s.peliculas.isEmpty() && s.musica.isEmpty()
        ) {
            return
        }
        // Without a profile there is no key to save under, so nothing is saved.
        val profileId = tokenManager.getProfileId() ?: return
        // savedAt records wall-clock milliseconds; primeFromCache reads with loadAnyAge, so the
        // age of the snapshot does not stop it from being shown.
        localCache.save(
            BibliotecaCachePayload(
                savedAt = System.currentTimeMillis(),
                perfilId = profileId,
                canales = s.canales,
                estaciones = s.estaciones,
                series = s.series,
                peliculas = s.peliculas,
                musica = s.musica,
            ),
        )
    }
}
